package com.lantanor.com.google.gwt.user.rebind.ui;

import com.lantanor.com.google.gwt.core.ext.GeneratorContext;
import com.lantanor.com.google.gwt.core.ext.UnableToCompleteException;
import com.lantanor.com.google.gwt.dev.util.Util;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Packs the assimilated images into one horizontal PNG strip, named from a hash of the image list
 * so an identical set reuses the file on disk.
 */
public class ImageBundleBuilder {

  /**
   * Record for a bundled image's position.
   */
  public static class ImageRect {
    public final BufferedImage image;

    /**
     * Left distance in the bundle.
     */
    public int left;

    public final int width;
    public final int height;

    public ImageRect(BufferedImage image) {
      this.image = image;
      this.width = image.getWidth();
      this.height = image.getHeight();
    }
  }

  private static final String BUNDLE_FILE_TYPE = "png";

  /**
   * Insertion order fixes both the left offsets in the strip and the hash input; values stay null
   * until loadImages runs.
   */
  private final Map<URL, ImageRect> imageNameToImageRectMap = new LinkedHashMap<URL, ImageRect>();


  /**
   * Adds image to this collection of images to bundle.
   * 
   * @param imageFile
   */
  public void assimilate(URL imageFile) {
	  // Adding the same URL twice keeps one entry, and its first position is kept.
	  imageNameToImageRectMap.put(imageFile, null);
  }
  
  public ImageRect getMapping(URL imageUrl) {
    return imageNameToImageRectMap.get(imageUrl);
  }


  /**
   * Gera um nome MD5, considerando os arquivos de imagem que foram adicionados através do método #assimilate
   * @param context
   * @return
   */
  private String generateMD5Name(GeneratorContext context) {
	 
	  
	
	// Hash input is each URL followed by its content length, e.g.
	// "file:/a.png::LEN::10file:/b.png::LEN::20". Reordering images therefore changes the name.
	Iterator<URL> images = imageNameToImageRectMap.keySet().iterator();
	
	String imagesName = "";
	
	while (images.hasNext()) {
		URL image = images.next();
		
		imagesName += image.toString();
		
		try {
			
		URLConnection conn = image.openConnection();
		
		// getContentLengthLong gives -1 when the length is unknown; if opening fails, only the URL
		// text goes into the hash.
		imagesName += "::LEN::" + conn.getContentLengthLong();
		// Reading the length of a file or jar URL opens its stream, which is closed here.
		conn.getInputStream().close();
		}catch(IOException ie) {}
	}
	
	
	// With no images assimilated the input stays empty, and no name can be made.
	if (!"".equals(imagesName)) {
		
		return Util.computeStrongName(imagesName.getBytes()) + ".cache." + BUNDLE_FILE_TYPE;
	}else {
		
		throw new IllegalArgumentException("Error in generate MD5 name to images. Some image of the parameter are incorect.");
	}


  }

  private String filesToString(GeneratorContext context) {
	  
	  Iterator<URL> images = imageNameToImageRectMap.keySet().iterator();
	  StringBuilder imagesName = new StringBuilder();
	  int i = 0;
	  while(images.hasNext()) {
		  if (i != 0) {
			  imagesName.append("\n");
		  }
		  imagesName.append(images.next().toExternalForm());
		  i++;
	  }
	  
	  return imagesName.toString();
  }
  
  /**
   * Writes the contents of this image collection to an aggregate image, and
   * returns the name of the bundled image.
   * 
   * @param context
   * @return the name of the bundled image
   * @throws IOException
   */
  public String writeBundledImage(GeneratorContext context)
      throws IOException {
	
	 
	  String bundleFileName = generateMD5Name(context);
	  
	  
	  // A bundle with the same name is reused as is, skipping image loading and drawing.
	  if (context.getResource(bundleFileName).exists()) {
		  return bundleFileName;
	  }
	  
	  byte[] image;
	  try {
		  // Loading must come first, because drawing reads the ImageRect values that loading
		  // stores in the map.
		  loadImages();
		  BufferedImage bundledImage = drawBundledImage();
	      ByteArrayOutputStream baos = new ByteArrayOutputStream();
	      ImageIO.write(bundledImage, BUNDLE_FILE_TYPE, baos);
	      image = baos.toByteArray();
      
	  }catch (Exception e) {
		  throw new IOException("Unable to generate file name for image bundle:\n" + filesToString(context));
	  }

		  
	OutputStream outStream = null;
	try {  
	    // If the file appeared after the check above, this stream is null, the write fails, and
	    // the catch returns the existing file's name.
	    outStream = context.tryCreateResource(bundleFileName);
	    
		outStream.write(image) ;
		context.commitResource(outStream);
		
		return bundleFileName;
		
	}catch(Exception e) { // se o arquivo existir mesmo assim, usamos ele; se não, lança exception
		if (outStream != null) {
			// This write failed part way: close it and drop the partial file, so it is not reused.
			try { outStream.close(); } catch (IOException ce) {}
			context.getResource(bundleFileName).delete();
		} else if (context.getResource(bundleFileName).exists()) {
			// Another writer produced the same file; its presence counts as success.
			return bundleFileName;
		}
		
		throw new IOException("Failed while writing");
	}
      

   
    
  }

  /**
   * Loads each image added by {@link #assimilate} into the rectangle map,
   * keyed by the image URL.
   * 
   * @throws UnableToCompleteException
   */
  private void loadImages()
      throws UnableToCompleteException {
    // Putting a value for an existing key only replaces it, so iterating the key set continues
    // without ConcurrentModificationException.
    Iterator<URL> iter = imageNameToImageRectMap.keySet().iterator();
    while (iter.hasNext()) {
      URL imageName = iter.next();
      ImageRect rect = addImage(imageName);
      imageNameToImageRectMap.put(imageName, rect);
    }
  }

  /**
   * @param imageUrl
   * @return the rect of the loaded image
   * @throws UnableToCompleteException
   */
  private ImageRect addImage(URL imageUrl)
      throws UnableToCompleteException {
    try {
      if (imageUrl == null) {
		throw new UnableToCompleteException("Resource not found on classpath (is the name specified as Class.getResource() would expect?)");
	  }

      BufferedImage image;
      try {
        image = ImageIO.read(imageUrl);
      } catch (IllegalArgumentException iex) {
        String imageName = imageUrl.getPath();
        // Only a PNG failure thrown from ImageTypeSpecifier$Indexed gets the explanatory message;
        // any other IllegalArgumentException propagates unchanged.
        if (imageName.toLowerCase().endsWith("png") && iex.getMessage() != null
            && iex.getStackTrace()[0].getClassName().equals(
                "javax.imageio.ImageTypeSpecifier$Indexed")) {
          throw new UnableToCompleteException("Unable to read image. The image may not be in valid PNG format. This problem may also be due to a bug in versions of the JRE prior to 1.6. See http://bugs.sun.com/bugdatabase/view_bug.do?bug_id=5098176 for more information. If this bug is the cause of the error, try resaving the image using a different image program, or upgrade to a newer JRE.");
        } else {
          throw iex;
        }
      }

      // ImageIO.read returns null when no registered reader recognises the data.
      if (image == null) {
		throw new UnableToCompleteException("Unrecognized image file format");
	  }

      return new ImageRect(image);
    } catch (IOException e) {
      throw new UnableToCompleteException("Unable to read image resource");
    }
  }

  /**
   * Images sit left to right with top edges at y=0. E.g. 16x16 and 32x8 give a 48x16 strip, with
   * the second image at left 16.
   */
  private BufferedImage drawBundledImage() {
    int nextLeft = 0;
    int maxHeight = 0;
    Iterator<URL> iter = imageNameToImageRectMap.keySet().iterator();
    while (iter.hasNext()) {
      ImageRect imageRect = imageNameToImageRectMap.get(iter.next());

      imageRect.left = nextLeft;
      nextLeft += imageRect.width;

      if (imageRect.height > maxHeight) {
		maxHeight = imageRect.height;
	}
    }

    BufferedImage bundledImage = new BufferedImage(nextLeft, maxHeight, BufferedImage.TYPE_INT_ARGB);
    Graphics2D g2d = bundledImage.createGraphics();

    Iterator<URL> iter1 = imageNameToImageRectMap.keySet().iterator();
    while (iter1.hasNext()) {
      ImageRect imageRect = imageNameToImageRectMap.get(iter1.next());
      g2d.drawImage(imageRect.image, imageRect.left, 0, null);
    }

    g2d.dispose();
    return bundledImage;
  }

  
}
