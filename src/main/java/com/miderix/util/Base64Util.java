/*
 * Converts text to and from single-line Base64 through Apache Commons Codec, turning text into
 * bytes and bytes back into text as UTF-8, and applies that conversion to XML documents built from
 * Row and Cell elements. processStargateRequest parses the text with XmlUtil, encodes each Row key
 * attribute, each Cell column attribute and each Cell's text in place, then serializes the
 * document back to a string. processStargateResponse walks the same nodes and decodes them
 * instead. Other elements and attributes pass through unchanged, and no state is kept between
 * calls.
 */
package com.miderix.util;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import org.apache.commons.codec.binary.Base64;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class Base64Util {
	
	/**
	 * This method encodes input string
	 * @param string string to encode
	 * @return encoded string
	 */
	public static String encode(String string) {
		// The input is turned into bytes as UTF-8, the charset decode reads. Passing false keeps
		// the output on one line with no breaks every 76 characters. Every 3 input bytes give 4
		// output characters, padded with '=': "abc" becomes "YWJj" and "ab" becomes "YWI=". A null
		// string throws NullPointerException.
		return new String(Base64.encodeBase64(string.getBytes(StandardCharsets.UTF_8), false));
	}
	
	/**
	 * This method decodes string
	 * @param string string to decode
	 * @return decoded string
	 * @throws UnsupportedEncodingException 
	 */
	public static String decode (String string) throws UnsupportedEncodingException {
		// The Base64 text is turned into bytes with the platform default charset, which for the
		// Base64 alphabet gives plain ASCII bytes on ASCII-based charsets. The decoded bytes are
		// read as UTF-8, the charset encode writes with, so decoding encode's output gives the
		// text back. Every Java platform must support UTF-8, so the declared
		// UnsupportedEncodingException does not arise from this charset name. A null string throws
		// NullPointerException.
		return new String(Base64.decodeBase64(string.getBytes()), "UTF-8");
	}
	
	/**
	 * Encodes the request's values in place and returns the document as XML text. The method is
	 * synchronized on the Base64Util class, so two request conversions never run at the same time;
	 * processStargateResponse takes no such lock. Values are encoded whether or not they already
	 * look like Base64, so running this twice on one document encodes every value twice, and one
	 * decode pass then restores only the first layer.
	 */
	public static synchronized String processStargateRequest(String request) throws Exception {
		// XmlUtil.stringToXml parses the text into a DOM Document; all the edits below are made on
		// this tree and exist nowhere else until it is serialized.
		Document doc = XmlUtil.stringToXml(request);
		
		// getElementsByTagName matches Row elements at any depth, in document order, not only
		// children of the root. The list is live, but rewriting attribute values does not change
		// which elements it holds, so indexing by i stays valid.
		NodeList list = doc.getElementsByTagName("Row");
		for (int i = 0; i < list.getLength(); i++) {
			// getNamedItem returns null when a Row has no key attribute, and the chained call then
			// throws NullPointerException, so every Row must carry key. Setting the text content
			// of an attribute node replaces its value, so a key of "hi" becomes "aGk=".
			list.item(i).getAttributes().getNamedItem("key").setTextContent(encode(list.item(i).getAttributes().getNamedItem("key").getTextContent()));
		}
		// The same variable is reused for the Cell list; Row keys are all encoded before any Cell
		// is touched, though the two passes edit separate values and neither depends on the other.
		list = doc.getElementsByTagName("Cell");
		for (int i = 0; i < list.getLength(); i++) {
			// As with Row, a Cell without a column attribute ends the call with
			// NullPointerException; other attributes such as timestamp are never read or changed.
			list.item(i).getAttributes().getNamedItem("column").setTextContent(encode(list.item(i).getAttributes().getNamedItem("column").getTextContent()));
			// getTextContent joins the text of all descendants, and setTextContent replaces every
			// child with one text node holding the encoded value, so any child elements inside a
			// Cell are flattened into its encoded text. An empty Cell encodes to an empty string.
			list.item(i).setTextContent(encode(list.item(i).getTextContent()));
		}
				
		// XmlUtil.xmlToString turns the edited tree back into a string.
		return XmlUtil.xmlToString(doc);
	}
	
	/**
	 * Inverse of processStargateRequest: the same Row key, Cell column and Cell text values are
	 * decoded from Base64 and read as UTF-8. Missing key or column attributes throw
	 * NullPointerException in the same way. This method is not synchronized; each call works only
	 * on the Document it parses itself.
	 */
	public static String processStargateResponse(String response) throws Exception {
		Document doc = XmlUtil.stringToXml(response);
		
		NodeList list = doc.getElementsByTagName("Row");
		for (int i = 0; i < list.getLength(); i++) {
			// A key of "aGk=" is set back to "hi".
			list.item(i).getAttributes().getNamedItem("key").setTextContent(decode(list.item(i).getAttributes().getNamedItem("key").getTextContent()));
		}
		list = doc.getElementsByTagName("Cell");
		for (int i = 0; i < list.getLength(); i++) {
			// The column attribute is decoded before the Cell's text is replaced, so the attribute
			// is still read from the element rather than from any new child node.
			list.item(i).getAttributes().getNamedItem("column").setTextContent(decode(list.item(i).getAttributes().getNamedItem("column").getTextContent()));
			// Decoded text may contain characters such as < or &; setTextContent stores them as
			// plain text rather than parsing them as markup.
			list.item(i).setTextContent(decode(list.item(i).getTextContent()));
		}
		
		// XmlUtil.xmlToString returns the decoded document as a string.
		return XmlUtil.xmlToString(doc);
	}
	
	/**
	 * Runs processStargateResponse on a fixed sample document so the decode pass can be exercised
	 * without any other input.
	 */
	public static void main(String[] args) throws Exception {
		// The sample is a single string joined from literals: a CellSet root holding five Row
		// elements, each Row's key and each Cell's column and text in Base64, and a timestamp
		// attribute on every Cell that the decode pass leaves unchanged.
		String src = 
			"<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>" +
			"<CellSet>" +
			    "<Row key=\"MQ==\">" +
			    	"<Cell timestamp=\"1268813868592\" column=\"QUREUkVTUzpBRERSRVNTX1RZUEU=\">UlVF</Cell>" +
			    	"<Cell timestamp=\"1268813868592\" column=\"QUREUkVTUzpCVUlMVFVQX05BTUU=\">UVVFQkVD</Cell>" +
			    	"<Cell timestamp=\"1268813868592\" column=\"QUREUkVTUzpGVUxMX0FERFJFU1M=\">MzIwMCBSVUUgTUFTU09O</Cell>" +
			    	"<Cell timestamp=\"1268813868592\" column=\"QUREUkVTUzpIT1VTRV9OVU1CRVI=\">MzIwMA==</Cell>" +
			    	"<Cell timestamp=\"1268813868592\" column=\"QUREUkVTUzpJU09fQ09VTlRSWV9DT0RF\">Q0FO</Cell>" +
			    	"<Cell timestamp=\"1268813868592\" column=\"QUREUkVTUzpMQVRJVFVERQ==\">KzQ1LjU1MDMyOA==</Cell>" +
			    	"<Cell timestamp=\"1268813868592\" column=\"QUREUkVTUzpMT05HSVRVREU=\">LTA3My41NzM0MjU=</Cell>" +
			    	"<Cell timestamp=\"1268813868592\" column=\"QUREUkVTUzpPUkRFUjFfTkFNRQ==\">TU9OVFLJQUw=</Cell>" +
			    	"<Cell timestamp=\"1268813868592\" column=\"QUREUkVTUzpPUkRFUjJfTkFNRQ==\">UFE=</Cell>" +
			    	"<Cell timestamp=\"1268813868592\" column=\"QUREUkVTUzpQT1NUQUxfQ09ERQ==\">SDFZIDFZMw==</Cell>" +
			    	"<Cell timestamp=\"1268813868592\" column=\"QUREUkVTUzpTVFJFRVRfTEFOR1VBR0U=\">RlJF</Cell>" +
			    	"<Cell timestamp=\"1268813868592\" column=\"UE9JX0lORk86SVNfQ0xFQU5FRA==\">Tg==</Cell>" +
			    	"<Cell timestamp=\"1268813868592\" column=\"UE9JX0lORk86SVNfREVMRVRFRA==\">Tg==</Cell>" +
			    	"<Cell timestamp=\"1268813868592\" column=\"UE9JX0lORk86UExBQ0VfSUQ=\">MjAwMDAwNjA3</Cell>" +
			    	"<Cell timestamp=\"1268813868592\" column=\"UE9JX0lORk86UE9JX0lE\">MQ==</Cell>" +
			    	"<Cell timestamp=\"1268813868592\" column=\"UE9JX0lORk86UFJPVEVDVElPTl9JRA==\">Tg==</Cell>" +
			    	"<Cell timestamp=\"1268813868592\" column=\"UE9JX0lORk86UFMzX0JMRU5EX0lE\">ODMzMTAxMDA=</Cell>" +
			    	"<Cell timestamp=\"1268813868592\" column=\"UE9JX0lORk86U09VUkNFX0lE\">Mg==</Cell>" +
			    "</Row>" +
			    "<Row key=\"Mg==\">" +
			    	"<Cell timestamp=\"1268405822089\" column=\"QUREUkVTUzpBRERSRVNTX1RZUEU=\">UkQ=</Cell>" +
			    	"<Cell timestamp=\"1268405822089\" column=\"QUREUkVTUzpCVUlMVFVQX05BTUU=\">T05UQVJJTw==</Cell>" +
			    	"<Cell timestamp=\"1268405822089\" column=\"QUREUkVTUzpGVUxMX0FERFJFU1M=\">NDQgR1JFQVQgTk9SVEhFUk4gUkQ=</Cell>" +
			    	"<Cell timestamp=\"1268405822089\" column=\"QUREUkVTUzpIT1VTRV9OVU1CRVI=\">NDQ=</Cell>" +
			    	"<Cell timestamp=\"1268405822089\" column=\"QUREUkVTUzpJU09fQ09VTlRSWV9DT0RF\">Q0FO</Cell>" +
			    	"<Cell timestamp=\"1268405822089\" column=\"QUREUkVTUzpMQVRJVFVERQ==\">KzQ2LjUyNDgyOA==</Cell>" +
			    	"<Cell timestamp=\"1268405822089\" column=\"QUREUkVTUzpMT05HSVRVREU=\">LTA4NC4zMTkxNDE=</Cell>" +
			    	"<Cell timestamp=\"1268405822089\" column=\"QUREUkVTUzpPUkRFUjFfTkFNRQ==\">U0FVTFQgU1RFIE1BUklF</Cell>" +
			    	"<Cell timestamp=\"1268405822089\" column=\"QUREUkVTUzpPUkRFUjJfTkFNRQ==\">T04=</Cell>" +
			    	"<Cell timestamp=\"1268405822089\" column=\"QUREUkVTUzpQT1NUQUxfQ09ERQ==\">UDZCIDRZNQ==</Cell>" +
			    	"<Cell timestamp=\"1268405822089\" column=\"QUREUkVTUzpTVFJFRVRfTEFOR1VBR0U=\">RU5H</Cell>" +
			    	"<Cell timestamp=\"1268405822089\" column=\"UE9JX0lORk86SVNfQ0xFQU5FRA==\">Tg==</Cell>" +
			    	"<Cell timestamp=\"1268405822089\" column=\"UE9JX0lORk86SVNfREVMRVRFRA==\">Tg==</Cell>" +
			    	"<Cell timestamp=\"1268405822089\" column=\"UE9JX0lORk86UExBQ0VfSUQ=\">MjAwMDAwMjY4</Cell>" +
			    	"<Cell timestamp=\"1268405822089\" column=\"UE9JX0lORk86UE9JX0lE\">MjE=</Cell>" +
			    	"<Cell timestamp=\"1268405822089\" column=\"UE9JX0lORk86UFJPVEVDVElPTl9JRA==\">Tg==</Cell>" +
			    	"<Cell timestamp=\"1268405822089\" column=\"UE9JX0lORk86UFMzX0JMRU5EX0lE\">NTkyMTAxMDI=</Cell>" +
			    	"<Cell timestamp=\"1268405822089\" column=\"UE9JX0lORk86U09VUkNFX0lE\">NQ==</Cell>" +
			    "</Row>" +
			    "<Row key=\"Mw==\">" +
			    	"<Cell timestamp=\"1268405826442\" column=\"QUREUkVTUzpBRERSRVNTX1RZUEU=\">QVZF</Cell>" +
			    	"<Cell timestamp=\"1268405826442\" column=\"QUREUkVTUzpCVUlMVFVQX05BTUU=\">T05UQVJJTw==</Cell>" +
			    	"<Cell timestamp=\"1268405826442\" column=\"QUREUkVTUzpGVUxMX0FERFJFU1M=\">MzAwIEFSR1lMRSBBVkU=</Cell>" +
			    	"<Cell timestamp=\"1268405826442\" column=\"QUREUkVTUzpIT1VTRV9OVU1CRVI=\">MzAw</Cell>" +
			    	"<Cell timestamp=\"1268405826442\" column=\"QUREUkVTUzpJU09fQ09VTlRSWV9DT0RF\">Q0FO</Cell>" +
			    	"<Cell timestamp=\"1268405826442\" column=\"QUREUkVTUzpMQVRJVFVERQ==\">KzQyLjg1MTIxMw==</Cell>" +
			    	"<Cell timestamp=\"1268405826442\" column=\"QUREUkVTUzpMT05HSVRVREU=\">LTA4MC40NzgzOTg=</Cell>" +
			    	"<Cell timestamp=\"1268405826442\" column=\"QUREUkVTUzpPUkRFUjFfTkFNRQ==\">REVMSEk=</Cell>" +
			    	"<Cell timestamp=\"1268405826442\" column=\"QUREUkVTUzpPUkRFUjJfTkFNRQ==\">T04=</Cell>" +
			    	"<Cell timestamp=\"1268405826442\" column=\"QUREUkVTUzpQT1NUQUxfQ09ERQ==\">TjRCIDJZMQ==</Cell>" +
			    	"<Cell timestamp=\"1268405826442\" column=\"QUREUkVTUzpTVFJFRVRfTEFOR1VBR0U=\">RU5H</Cell>" +
			    	"<Cell timestamp=\"1268405826442\" column=\"UE9JX0lORk86SVNfQ0xFQU5FRA==\">Tg==</Cell>" +
			    	"<Cell timestamp=\"1268405826442\" column=\"UE9JX0lORk86SVNfREVMRVRFRA==\">Tg==</Cell>" +
			    	"<Cell timestamp=\"1268405826442\" column=\"UE9JX0lORk86UExBQ0VfSUQ=\">MjAwMDAwMzI2</Cell>" +
			    	"<Cell timestamp=\"1268405826442\" column=\"UE9JX0lORk86UE9JX0lE\">MTM=</Cell>" +
			    	"<Cell timestamp=\"1268405826442\" column=\"UE9JX0lORk86UFJPVEVDVElPTl9JRA==\">Tg==</Cell>" +
			    	"<Cell timestamp=\"1268405826442\" column=\"UE9JX0lORk86UFMzX0JMRU5EX0lE\">MjcxMTAxMDE=</Cell>" +
			    	"<Cell timestamp=\"1268405826442\" column=\"UE9JX0lORk86U09VUkNFX0lE\">NQ==</Cell>" +
			    "</Row>" +
			    "<Row key=\"NA==\">" +
			    	"<Cell timestamp=\"1268405831335\" column=\"QUREUkVTUzpBRERSRVNTX1RZUEU=\">UlVF</Cell>" +
			    	"<Cell timestamp=\"1268405831335\" column=\"QUREUkVTUzpCVUlMVFVQX05BTUU=\">UVVFQkVD</Cell>" +
			    	"<Cell timestamp=\"1268405831335\" column=\"QUREUkVTUzpGVUxMX0FERFJFU1M=\">MjQyMCBSVUUgQkFVTUFO</Cell>" +
			    	"<Cell timestamp=\"1268405831335\" column=\"QUREUkVTUzpIT1VTRV9OVU1CRVI=\">MjQyMA==</Cell>" +
			    	"<Cell timestamp=\"1268405831335\" column=\"QUREUkVTUzpJU09fQ09VTlRSWV9DT0RF\">Q0FO</Cell>" +
			    	"<Cell timestamp=\"1268405831335\" column=\"QUREUkVTUzpMQVRJVFVERQ==\">KzQ4LjQwNjIxNA==</Cell>" +
			    	"<Cell timestamp=\"1268405831335\" column=\"QUREUkVTUzpMT05HSVRVREU=\">LTA3MS4xNjA1MTM=</Cell>" +
			    	"<Cell timestamp=\"1268405831335\" column=\"QUREUkVTUzpPUkRFUjFfTkFNRQ==\">Sk9OUVVJyFJF</Cell>" +
			    	"<Cell timestamp=\"1268405831335\" column=\"QUREUkVTUzpPUkRFUjJfTkFNRQ==\">UFE=</Cell>" +
			    	"<Cell timestamp=\"1268405831335\" column=\"QUREUkVTUzpQT1NUQUxfQ09ERQ==\">RzdTIDRTNA==</Cell>" +
			    	"<Cell timestamp=\"1268405831335\" column=\"QUREUkVTUzpTVFJFRVRfTEFOR1VBR0U=\">RlJF</Cell>" +
			    	"<Cell timestamp=\"1268405831335\" column=\"UE9JX0lORk86SVNfQ0xFQU5FRA==\">Tg==</Cell>" +
			    	"<Cell timestamp=\"1268405831335\" column=\"UE9JX0lORk86SVNfREVMRVRFRA==\">Tg==</Cell>" +
			    	"<Cell timestamp=\"1268405831335\" column=\"UE9JX0lORk86UExBQ0VfSUQ=\">MjAwMDAwNTcz</Cell>" +
			    	"<Cell timestamp=\"1268405831335\" column=\"UE9JX0lORk86UE9JX0lE\">MzE=</Cell>" +
			    	"<Cell timestamp=\"1268405831335\" column=\"UE9JX0lORk86UFJPVEVDVElPTl9JRA==\">Tg==</Cell>" +
			    	"<Cell timestamp=\"1268405831335\" column=\"UE9JX0lORk86UFMzX0JMRU5EX0lE\">NTA1MTAyMTY=</Cell>" +
			     	"<Cell timestamp=\"1268405831335\" column=\"UE9JX0lORk86U09VUkNFX0lE\">Mg==</Cell>" +
			    "</Row>" +
			    "<Row key=\"NQ==\">" +
			    	"<Cell timestamp=\"1268405834982\" column=\"QUREUkVTUzpBRERSRVNTX1RZUEU=\">UlVF</Cell>" +
			    	"<Cell timestamp=\"1268405834982\" column=\"QUREUkVTUzpCVUlMVFVQX05BTUU=\">UVVFQkVD</Cell>" +
			    	"<Cell timestamp=\"1268405834982\" column=\"QUREUkVTUzpGVUxMX0FERFJFU1M=\">MzIwMCBSVUUgTUFTU09O</Cell>" +
			    	"<Cell timestamp=\"1268405834982\" column=\"QUREUkVTUzpIT1VTRV9OVU1CRVI=\">MzIwMA==</Cell>" +
			    	"<Cell timestamp=\"1268405834982\" column=\"QUREUkVTUzpJU09fQ09VTlRSWV9DT0RF\">Q0FO</Cell>" +
			    	"<Cell timestamp=\"1268405834982\" column=\"QUREUkVTUzpMQVRJVFVERQ==\">KzQ1LjU1MDMyOA==</Cell>" +
			    	"<Cell timestamp=\"1268405834982\" column=\"QUREUkVTUzpMT05HSVRVREU=\">LTA3My41NzM0MjU=</Cell>" +
			    	"<Cell timestamp=\"1268405834982\" column=\"QUREUkVTUzpPUkRFUjFfTkFNRQ==\">TU9OVFLJQUw=</Cell>" +
			    	"<Cell timestamp=\"1268405834982\" column=\"QUREUkVTUzpPUkRFUjJfTkFNRQ==\">UFE=</Cell>" +
			    	"<Cell timestamp=\"1268405834982\" column=\"QUREUkVTUzpQT1NUQUxfQ09ERQ==\">SDFZIDFZMw==</Cell>" +
			    	"<Cell timestamp=\"1268405834982\" column=\"QUREUkVTUzpTVFJFRVRfTEFOR1VBR0U=\">RlJF</Cell>" +
			    	"<Cell timestamp=\"1268405834982\" column=\"UE9JX0lORk86SVNfQ0xFQU5FRA==\">Tg==</Cell>" +
			    	"<Cell timestamp=\"1268405834982\" column=\"UE9JX0lORk86SVNfREVMRVRFRA==\">Tg==</Cell>" +
			    	"<Cell timestamp=\"1268405834982\" column=\"UE9JX0lORk86UExBQ0VfSUQ=\">MjAwMDAwNjA3</Cell>" +
			    	"<Cell timestamp=\"1268405834982\" column=\"UE9JX0lORk86UE9JX0lE\">MQ==</Cell>" +
			    	"<Cell timestamp=\"1268405834982\" column=\"UE9JX0lORk86UFJPVEVDVElPTl9JRA==\">Tg==</Cell>" +
			    	"<Cell timestamp=\"1268405834982\" column=\"UE9JX0lORk86UFMzX0JMRU5EX0lE\">ODMzMTAxMDA=</Cell>" +
			    	"<Cell timestamp=\"1268405834982\" column=\"UE9JX0lORk86U09VUkNFX0lE\">Mg==</Cell>" +
			    "</Row>" +
			"</CellSet>";
		// A malformed sample, or a Row or Cell without its key or column attribute, would surface
		// here as an exception thrown out of main.
		String decoded = processStargateResponse(src);
		}
}
