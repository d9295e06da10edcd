/*
 * Tests plain Base64 encoding and decoding of strings, and the Stargate conversions of a CellSet
 * document. A request encodes the key attributes, the column attributes and the cell text, and
 * leaves timestamps and element names unchanged. A response decodes those same parts again.
 * Expected XML is run through the same parse-and-serialize path as the output, so both sides of
 * each comparison come from the same serializer.
 */
package com.miderix.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Base64UtilTest {

	private static final String PLAIN = "<CellSet>"
			+ "<Row key=\"row1\"><Cell timestamp=\"1268813868592\" column=\"cf:a\">v1</Cell><Cell timestamp=\"1268813868593\" column=\"cf:b\">v2</Cell></Row>"
			+ "<Row key=\"row2\"><Cell timestamp=\"1268405822089\" column=\"cf:c\">v3</Cell></Row>"
			+ "</CellSet>";

	private static final String ENCODED = "<CellSet>"
			+ "<Row key=\"cm93MQ==\"><Cell timestamp=\"1268813868592\" column=\"Y2Y6YQ==\">djE=</Cell><Cell timestamp=\"1268813868593\" column=\"Y2Y6Yg==\">djI=</Cell></Row>"
			+ "<Row key=\"cm93Mg==\"><Cell timestamp=\"1268405822089\" column=\"Y2Y6Yw==\">djM=</Cell></Row>"
			+ "</CellSet>";

	private static String serialized(String xml) throws Exception {
		return XmlUtil.xmlToString(XmlUtil.stringToXml(xml));
	}

	@Test
	public void encodesAndDecodesText() throws Exception {
		assertEquals("YWJj", Base64Util.encode("abc"));
		assertEquals("YWI=", Base64Util.encode("ab"));
		assertEquals("w6k=", Base64Util.encode("\u00e9"));
		assertEquals("abc", Base64Util.decode("YWJj"));
		assertEquals("ab", Base64Util.decode("YWI="));
		assertEquals("\u00e9", Base64Util.decode("w6k="));
		// Characters outside the Base64 alphabet, here '!' and a space, are skipped when decoding.
		assertEquals("abc", Base64Util.decode("YW!J j"));
	}

	@Test
	public void stargateRequestEncodesKeysColumnsAndValuesOnly() throws Exception {
		assertEquals(serialized(ENCODED), Base64Util.processStargateRequest(PLAIN));
	}

	@Test
	public void stargateResponseDecodesUtf8AndInvertsTheRequest() throws Exception {
		assertEquals(serialized("<CellSet><Row key=\"row1\"><Cell timestamp=\"1\" column=\"cf:a\">\u0160abac</Cell></Row></CellSet>"),
				Base64Util.processStargateResponse("<CellSet><Row key=\"cm93MQ==\"><Cell timestamp=\"1\" column=\"Y2Y6YQ==\">xaBhYmFj</Cell></Row></CellSet>"));
		// Encoding a document and then decoding it must return the original document.
		assertEquals(serialized(PLAIN), Base64Util.processStargateResponse(Base64Util.processStargateRequest(PLAIN)));
		// main is run only to check that it completes without throwing.
		Base64Util.main(new String[0]);
	}
}
