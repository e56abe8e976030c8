/*
 * Fills a map of StaticOutput entries, keyed by pattern, from a staticOutputs XML element; load
 * takes the parser from that element's opening tag to its closing tag.
 */
package com.lantanor.core.configuration;

import com.lantanor.Performer;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class StaticOutputs extends HashMap<String, StaticOutput> {

	private static final long serialVersionUID = 1L;
	
	public static final String TAG_NAME = "staticOutputs";

	public void clear() {
		super.clear();
	}

	public void load(XmlPullParser parser) throws XmlPullParserException, IOException {

		if(parser.getEventType() != XmlPullParser.START_TAG || 
		   !StaticOutputs.TAG_NAME.equals(parser.getName())) {
				
				throw new XmlPullParserException(
					Performer.Texts.ErrorXMLStartTagExpected(StaticOutputs.TAG_NAME, 
															 parser.getName()));
			}
		
		// A while loop rather than do-while, so zero children are allowed; entries already in the
		// map are kept, so loading twice merges the two sets.
		while(parser.nextTag() == XmlPullParser.START_TAG) {
			
			if(!StaticOutput.TAG_NAME.equals(parser.getName()))
				throw new XmlPullParserException(
					Performer.Texts.ErrorXMLStartTagExpected(
						StaticOutput.TAG_NAME, parser.getName()));
			
			StaticOutput staticOutput = new StaticOutput();
			staticOutput.load(parser);
			
			// Entries failing isValid are skipped, and a repeated pattern overwrites the earlier
			// entry.
			if(staticOutput.isValid())            
				this.put(staticOutput.getPattern(), staticOutput);
			
		} 

		if(parser.getEventType() != XmlPullParser.END_TAG || 
		   !StaticOutputs.TAG_NAME.equals(parser.getName()))
			
			throw new XmlPullParserException(
				Performer.Texts.ErrorXMLEndTagExpected(StaticOutputs.TAG_NAME, 
													   parser.getName()));
		
	}

}
