/*
 * setInput must be called before check. check reads only the header through the first ImageIO
 * reader that fits and, on success, stores the width and height for the getters; otherwise they
 * keep their earlier values, 0 at first.
 */
package com.lantanor.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

/**
 * Reads the width and height of an image stream through the javax.imageio readers (PNG, GIF, JPEG,
 * BMP and any other that is registered), without decoding the pixels.
 */
public class ImageInfo {

	private InputStream in;
	private int width;
	private int height;

	public void setInput(InputStream in) {
		this.in = in;
	}

	/**
	 * True when the stream holds an image in a known format; its size is then read.
	 */
	public boolean check() {
		try (ImageInputStream stream = ImageIO.createImageInputStream(in)) {
			// createImageInputStream gives null when no stream provider fits, which is treated
			// like an unknown format.
			Iterator<ImageReader> readers = stream == null ? null : ImageIO.getImageReaders(stream);
			if (readers == null || !readers.hasNext()) {
				return false;
			}
			ImageReader reader = readers.next();
			try {
				// Seeking forward only and ignoring metadata lets the reader skip all but the
				// first image's header.
				reader.setInput(stream, true, true);
				width = reader.getWidth(0);
				height = reader.getHeight(0);
				return true;
			} finally {
				// Runs even when getWidth or getHeight throws, so the reader's resources are
				// always released.
				reader.dispose();
			}
		} catch (IOException | RuntimeException e) {
			return false;
		}
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
