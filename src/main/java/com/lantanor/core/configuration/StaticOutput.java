/*
 * Reads one staticOutput XML element from a pull parser into a serializable entry holding its
 * class, pattern and isDownload attributes, plus nested attribute elements stored by id. load must
 * start with the parser on the opening staticOutput tag and ends with it on the matching closing
 * tag, throwing XmlPullParserException on any other tag. Callers then use isValid to decide
 * whether to keep the entry and getAttributeValue to read nested values.
 */
package com.lantanor.core.configuration;

import com.lantanor.Performer;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class StaticOutput implements Serializable{

   private static final long serialVersionUID = 1L;

   public static final String TAG_NAME    = "staticOutput";
   
   private String className;
   
   private String pattern;
   
   private boolean isDownload = false;   
      
   /**
    * Stays null when the element has no child elements; it is created only once a first child
    * start tag is seen.
    */
   private HashMap<String, FormAttribute> attrs;
   
   
   
   public void load(XmlPullParser parser) 
      throws XmlPullParserException, IOException {
      
      if(parser.getEventType() != XmlPullParser.START_TAG || 
         !StaticOutput.TAG_NAME.equals(parser.getName())) {
         
         throw new XmlPullParserException(
            Performer.Texts.ErrorXMLStartTagExpected(StaticOutput.TAG_NAME, 
                                                     parser.getName()));
      }
      
      this.className = parser.getAttributeValue(null, "class");
      this.pattern = parser.getAttributeValue(null, "pattern");
      // A missing attribute, or any value other than "true" in any letter case, gives false, since
      // equalsIgnoreCase(null) is false.
      this.isDownload = "true".equalsIgnoreCase(parser.getAttributeValue(null, "isDownload"));

      // nextTag moves to the next start or end tag, so an element with no children skips the loop
      // and goes straight to the closing-tag check.
      if(parser.nextTag() == XmlPullParser.START_TAG) {
         
         this.attrs = new HashMap<String, FormAttribute>();
         
         do {
            if(!"attribute".equals(parser.getName()))
               throw new XmlPullParserException(
                  Performer.Texts.ErrorXMLStartTagExpected(
                     "attribute", parser.getName()));

            FormAttribute attr = new FormAttribute();
            attr.load(parser);
            
            // Attributes failing isValid are dropped silently, and a later attribute with the same
            // id replaces the earlier one.
            if(attr.isValid())            
               this.attrs.put(attr.getId(), attr);

         } while(parser.nextTag() == XmlPullParser.START_TAG);
      }
      
      if(parser.getEventType() != XmlPullParser.END_TAG || 
         !StaticOutput.TAG_NAME.equals(parser.getName()))
         
         throw new XmlPullParserException(
            Performer.Texts.ErrorXMLEndTagExpected(StaticOutput.TAG_NAME, 
                                                   parser.getName()));
      
   }

   
   public String getClassName() {
      return this.className;
   }

   
   public String getPattern() {
      return this.pattern;
   }
   

   public boolean isDownload(){
	   return this.isDownload;
   }
   
   public boolean isValid() {
      return this.pattern != null && this.pattern.length() > 0 &&
             this.className != null && this.className.length() > 0;
   }

   
   /**
    * Returns null when no attributes were loaded, the id is unknown, or the stored attribute's
    * value is null.
    */
   public String getAttributeValue(String id) {
      
      String result = null;
      
      if(this.attrs != null) {
         
         FormAttribute attr = this.attrs.get(id);
         
         if(attr != null)
            result = attr.getValue();
         
      }
      
      return result;
   }

   
   
}
