package com.lantanor.com.google.gwt.core.ext;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A basic implementation of the context used by the GWT compiler.
 */
public class DefaultGeneratorContext implements GeneratorContext { //GEN PARA PODER GERAR ARQUIVOS DE CACHE

  /**
   * Base directory for generated files; the constructor appends a trailing "/" when it does not
   * already end with the name separator.
   */
  private String realPath;


  public DefaultGeneratorContext(String realPath) {
    this.realPath = realPath;
    
    if (!this.realPath.endsWith(File.separator)) {
    	this.realPath += "/";
    }
  }

  public DefaultGeneratorContext(File path) {
	this(path.getAbsolutePath());
  }

  /**
   * Committing only closes the stream; an IOException from close is rethrown wrapped as the cause.
   */
  public void commitResource(OutputStream outStream) throws UnableToCompleteException {
	try {
		outStream.close();
	}catch(IOException ie) {
		throw new UnableToCompleteException(ie);
	}
  }

  public OutputStream tryCreateResource(String partialPath)
      throws UnableToCompleteException {
	
	  // Backslashes become forward slashes before the path is joined to the base directory.
	  partialPath = partialPath.replace("\\", "/");
     
	   FileOutputStream fos = null;
	    try {
			File resource = new File(realPath + partialPath);
			// When the file already exists nothing is opened and null is returned, so callers must
			// handle a null stream.
			if (!resource.exists()) {
				fos = new FileOutputStream(resource);
			}
	    }catch(FileNotFoundException fe) {
	    	throw new UnableToCompleteException("File not found: " + fe.getMessage());
	    }

		return fos;
      
  }


@Override
public File getResource(String partialPath) {
	return new File(realPath + partialPath);
}
}
