package it.pixel.utils.utility;

import android.util.Log;
import android.util.Xml;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.Reader;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * DOM and pull-parser helpers for small XML answers of web services.
 */
public class XMLParser {

    /**
     * Returns the parsed document, or null when the text is not XML.
     */
    public static Document getDomElement(String xml) {
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
        } catch (Exception e) {
            Log.e("XMLParser", "error parsing xml", e);
            return null;
        }
    }

    public static String getElementValue(Element element) {
        return element == null ? "" : element.getTextContent();
    }

    /**
     * Returns null when the parser cannot take the input.
     */
    public static XmlPullParser getXmlParser(Reader reader) {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(reader);
            return parser;
        } catch (XmlPullParserException e) {
            Log.e("XMLParser", "error creating parser", e);
            return null;
        }
    }
}
