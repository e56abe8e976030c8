/*
 * Writes real PNG files to a temporary folder, bundles them into one horizontal strip and checks
 * the strip's size, each image's placement and the strip's name of 32 hex digits, which lets a
 * later build of the same images reuse the file already written. An empty builder must refuse to
 * write.
 */
package com.lantanor.com.google.gwt.user.rebind.ui;

import static org.junit.Assert.*;

import com.lantanor.com.google.gwt.core.ext.DefaultGeneratorContext;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImageBundleBuilderTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private URL image(String name, int width, int height) throws Exception {
		File file = folder.newFile(name);
		ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB), "png", file);
		return file.toURI().toURL();
	}

	@Test
	public void writesOneStripNamedByMd5AndReusesIt() throws Exception {
		URL first = image("first.png", 16, 16);
		URL second = image("second.png", 32, 8);
		DefaultGeneratorContext context = new DefaultGeneratorContext(folder.newFolder("out"));
		ImageBundleBuilder builder = new ImageBundleBuilder();
		builder.assimilate(first);
		builder.assimilate(second);

		String name = builder.writeBundledImage(context);

		assertTrue(name, name.matches("[0-9a-f]{32}\\.cache\\.png"));
		BufferedImage strip = ImageIO.read(context.getResource(name));
		// The strip is as wide as the sum of the widths, 16 + 32 = 48, and as tall as the tallest
		// image, 16.
		assertEquals(48, strip.getWidth());
		assertEquals(16, strip.getHeight());
		// Images sit left to right in assimilate order, so the second one starts at the first
		// one's width, 16.
		assertEquals(0, builder.getMapping(first).left);
		ImageBundleBuilder.ImageRect rect = builder.getMapping(second);
		assertEquals(16, rect.left);
		assertEquals(32, rect.width);
		assertEquals(8, rect.height);

		// Overwriting the strip with one byte shows that the second build finds the same name and
		// leaves the file as it is, so its length stays 1.
		Files.write(context.getResource(name).toPath(), new byte[] {1});
		ImageBundleBuilder again = new ImageBundleBuilder();
		again.assimilate(first);
		again.assimilate(second);
		assertEquals(name, again.writeBundledImage(context));
		assertEquals(1, context.getResource(name).length());
	}

	@Test(expected = IllegalArgumentException.class)
	public void emptyBundleHasNoName() throws Exception {
		// A builder with no images throws IllegalArgumentException instead of writing a strip.
		new ImageBundleBuilder().writeBundledImage(new DefaultGeneratorContext(folder.getRoot()));
	}
}
