/*
 * Writes small PNG and GIF files and checks that ImageUtils.getImageSize reads their sizes and
 * caches a found size under its key, while a missing or non-image file gives a zero size that is
 * not cached.
 */
package com.lantanor.util;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImageUtilsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private File image(String name, String format, int width, int height) throws Exception {
		File file = folder.newFile(name);
		ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), format, file);
		return file;
	}

	@Test
	public void readsAndCachesImageSizes() throws Exception {
		ImageUtils.Size png = ImageUtils.getImageSize("size.png", image("a.png", "png", 16, 9).toURI().toURL());
		ImageUtils.Size gif = ImageUtils.getImageSize("size.gif", image("b.gif", "gif", 3, 5).toURI().toURL());

		assertEquals(16, png.width);
		assertEquals(9, png.height);
		assertEquals(3, gif.width);
		assertEquals(5, gif.height);
		// The one-argument form only reads the cache, and returns the same instance stored by the
		// earlier call.
		assertSame(png, ImageUtils.getImageSize("size.png"));
	}

	@Test
	public void missingOrUnknownFileGivesUncachedZeroSize() throws Exception {
		File text = folder.newFile("c.txt");
		for (File file : new File[] {new File(folder.getRoot(), "missing.png"), text}) {
			ImageUtils.Size size = ImageUtils.getImageSize(file.getName(), file.toURI().toURL());
			assertEquals(0, size.width + size.height);
			// A failed read is not cached, so the key-only lookup gives null.
			assertNull(ImageUtils.getImageSize(file.getName()));
		}
	}
}
