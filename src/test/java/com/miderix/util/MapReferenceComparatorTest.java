/*
 * Tests comparison of two Map versions inside one LRO document. Each version holds one Link with
 * the same pvid. The versions differ in the link side, in a Spot present only in version 1, and in
 * a RoutingPoint present only in version 2.
 */
package com.miderix.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.w3c.dom.Document;

public class MapReferenceComparatorTest {

	private static Document document() throws Exception {
		return XmlUtil.stringToXml("<LRO><Identity><LROID>42</LROID></Identity>"
				+ "<Map version=\"1\"><Reference><Link pvid=\"100\"><Side>L</Side><Spot>5</Spot>"
				+ "<DisplayPoint><Longitude>20.1</Longitude><Latitude>44.1</Latitude></DisplayPoint></Link></Reference></Map>"
				+ "<Map version=\"2\"><Reference><Link pvid=\"100\"><Side>R</Side>"
				+ "<DisplayPoint><Longitude>20.1</Longitude><Latitude>44.1</Latitude></DisplayPoint>"
				+ "<RoutingPoint><Longitude>20.2</Longitude><Latitude>44.2</Latitude></RoutingPoint></Link></Reference></Map></LRO>");
	}

	@Test
	public void comparesTheReferencesOfTwoVersions() throws Exception {
		// The arguments are the old version, then the new version.
		MapReferenceResult result = MapReferenceComparator.getDifferences(document(), "1", "2");
		assertEquals("42", result.getLROID());
		assertArrayEquals(new String[]{"1", "2"}, result.getVersions());
		assertEquals("L", result.getLinkSide(MapReferenceResult.OLD_VERSION));
		assertEquals("R", result.getLinkSide(MapReferenceResult.NEW_VERSION));
		assertTrue(result.isDifferentLinkSide());
		assertFalse(result.isDifferentLinkPvid());
		// Changes are listed as paths under Link. The DisplayPoint is equal in both versions, so
		// it gives no entry.
		assertEquals(Arrays.asList("Link/Side updated", "Link/Spot deleted",
				"Link/RoutingPoint/Longitude created", "Link/RoutingPoint/Latitude created"), result.getChanges());
	}

	@Test
	public void missingVersionGivesNullAndSameVersionNoChanges() throws Exception {
		// A version missing from the document gives a null result.
		assertNull(MapReferenceComparator.getDifferences(document(), "1", "3"));
		// Comparing a version with itself still returns a result, but its change list is null
		// rather than empty.
		assertNull(MapReferenceComparator.getDifferences(document(), "2", "2").getChanges());
	}
}
