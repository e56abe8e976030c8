/*
 * Caches image width and height per name in a static concurrent map, filling an entry on a miss by
 * reading the resource through ImageInfo.
 */
package com.lantanor.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ImageUtils {
	
	public static class Size {
		
		public int width;
		public int height;
		
	}
	
	private static final Map<String, Size> sizeMap = new ConcurrentHashMap<String, Size>();
	
	/**
	 * Reads the cache only, returning null until the two-argument overload has cached this name.
	 */
	public static Size getImageSize(String image){
		return sizeMap.get(image);
	}
	
	public static Size getImageSize(String image, URL resource){
		
		Size dim = sizeMap.get(image);
		
		if(dim != null) return dim;
		
		dim = new Size();
		
		if(resource != null) {

			ImageInfo imgInfo = new ImageInfo();            
			InputStream in;
			
			try {
				in = resource.openStream();
			}catch(IOException e){
				// A failed open, a null resource or a failed check returns a 0 by 0 Size that is
				// not cached, so the next call tries again.
				return dim;
			}			

			try {

				imgInfo.setInput(in);
				if(imgInfo.check()){
					dim.width = imgInfo.getWidth();
					dim.height = imgInfo.getHeight();
					sizeMap.put(image, dim);
				}
				
			}finally{
				try { in.close(); }catch(IOException e){}
			}
			
		}			
		
		return dim;
		
	}
	
}
