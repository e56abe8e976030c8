/*
 * Loads <staticOutputs> XML through a kXML pull parser and checks that entries are keyed by
 * pattern, that invalid entries and attributes are dropped, and that unexpected tags throw with
 * the Performer message.
 */
package com.lantanor.core.configuration;

import static org.junit.Assert.*;

import java.io.StringReader;

import org.junit.Test;
import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class StaticOutputsTest {

	private static StaticOutputs load(String xml) throws Exception {
		XmlPullParser parser = new KXmlParser();
		parser.setInput(new StringReader(xml));
		// The parser is moved onto the <staticOutputs> start tag before load is called.
		parser.nextTag();
		StaticOutputs outputs = new StaticOutputs();
		outputs.load(parser);
		return outputs;
	}

	@Test
	public void loadsValidEntriesByPatternWithTheirAttributes() throws Exception {
		StaticOutputs outputs = load("<staticOutputs>"
				+ "<staticOutput class='a.Report' pattern='/report' isDownload='TRUE'>"
				+ "  <attribute id='title' value='Report'/><attribute id='' value='dropped'/>"
				+ "</staticOutput>"
				+ "<staticOutput class='a.Page' pattern='/page'/>"
				+ "<staticOutput class='' pattern='/bad'/>"
				+ "</staticOutputs>");

		// The entry with an empty class is dropped, leaving two.
		assertEquals(2, outputs.size());
		StaticOutput report = outputs.get("/report");
		assertEquals("a.Report", report.getClassName());
		// isDownload='TRUE' is accepted in upper case, and an entry without the attribute reads
		// false.
		assertTrue(report.isDownload());
		assertEquals("Report", report.getAttributeValue("title"));
		// The attribute with an empty id was dropped, since FormAttribute.isValid requires a
		// non-empty id.
		assertNull(report.getAttributeValue(""));
		assertFalse(outputs.get("/page").isDownload());
		assertNull(outputs.get("/page").getAttributeValue("title"));
	}

	@Test
	public void wrongTagsThrowWithPerformerText() throws Exception {
		String[][] cases = {
			{"<staticOutputs><other/></staticOutputs>",
				"Expecting a start tag \"staticOutput\" but \"other\" was found "},
			{"<staticOutputs><staticOutput class='a' pattern='b'><param/></staticOutput></staticOutputs>",
				"Expecting a start tag \"attribute\" but \"param\" was found "},
			{"<staticOutputs><staticOutput class='a' pattern='b'><attribute id='x'><y/></attribute>"
				+ "</staticOutput></staticOutputs>",
				"Expecting a end tag \"attribute\" but \"y\" was found "}};
		for (String[] c : cases) {
			try {
				load(c[0]);
				fail(c[0]);
			} catch (XmlPullParserException e) {
				// Only the start is compared, because the message goes on after the found name.
				assertTrue(e.getMessage(), e.getMessage().startsWith(c[1]));
			}
		}
	}
}
