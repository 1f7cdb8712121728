package it.pixel.utils.utility;

import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.Reader;

/**
 * Pull-parser over a reader.
 */
public class XMLParser2 {

    /**
     * Returns null when the parser cannot take the input.
     */
    public static XmlPullParser getXmlParser(Reader reader) {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(reader);
            return parser;
        } catch (XmlPullParserException e) {
            Log.e("XMLParser2", "error creating parser", e);
            return null;
        }
    }
}
