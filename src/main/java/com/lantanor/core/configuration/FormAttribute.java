/*
 * Holds one id and value pair that a pull parser reads from XML; the caller places the parser on
 * the start tag, and reading goes on after load returns. isValid lets a loader drop entries whose
 * id is missing or empty, as the static outputs test shows with id=''.
 */
package com.lantanor.core.configuration;

import com.lantanor.Performer;

import java.io.IOException;
import java.io.Serializable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * One nested <attribute id=".." value=".."/> element of a <staticOutput>.
 */
public class FormAttribute implements Serializable {

   private static final long serialVersionUID = 1L;

   private String id;

   private String value;

   /**
    * The parser must sit on the <attribute> start tag. On return it sits on the matching end tag.
    */
   public void load(XmlPullParser parser)
      throws XmlPullParserException, IOException {

      // getAttributeValue gives null for an absent attribute, so either field may stay null.
      this.id = parser.getAttributeValue(null, "id");
      this.value = parser.getAttributeValue(null, "value");

      // nextTag skips whitespace-only text and throws on other text, and any child element or
      // other end tag throws here, so <attribute> must be empty.
      if(parser.nextTag() != XmlPullParser.END_TAG ||
         !"attribute".equals(parser.getName()))

         throw new XmlPullParserException(
            Performer.Texts.ErrorXMLEndTagExpected("attribute", parser.getName()));
   }

   public boolean isValid() {
      return this.id != null && this.id.length() > 0;
   }

   public String getId() {
      return this.id;
   }

   public String getValue() {
      return this.value;
   }
}
