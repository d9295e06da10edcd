package com.miderix.util;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * Converts XML text to a DOM document and back.
 */
public class XmlUtil {

	/**
	 * Parses XML text into a DOM document.
	 * @param xml XML text
	 * @return parsed document
	 * @throws Exception if the text is not well-formed XML
	 */
	public static Document stringToXml(String xml) throws Exception {
		// Read from characters, so the encoding named in the declaration plays no part.
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
	}

	/**
	 * Serializes a DOM document to XML text.
	 * @param doc document to serialize
	 * @return XML text
	 * @throws Exception if the document cannot be serialized
	 */
	public static String xmlToString(Document doc) throws Exception {
		// The result stays as characters, so no byte encoding is applied here.
		StringWriter writer = new StringWriter();
		// Identity transform with default output settings; callers comparing results should
		// serialize both sides through this method, as the tests do.
		TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(writer));
		return writer.toString();
	}
}
