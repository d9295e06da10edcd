/*
 * Tests two conversions, with every argument passed as a string. One turns latitude, longitude and
 * zoom into a quad key. The other turns a quad key back into the bounds of its tile. Both must
 * refuse zoom levels outside 1 to 31.
 */
package com.miderix.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class CoordinateUtilsTest {

	/**
	 * Either call must throw with exactly this message. With tile set, the string is a quad key,
	 * and an empty key is expected to fail with this same zoom message.
	 */
	private static void assertZoomRefused(String quadkeyOrZoom, boolean tile) {
		try {
			if (tile) {
				CoordinateUtils.getTile(quadkeyOrZoom);
			} else {
				CoordinateUtils.getQuadKey("10", "10", quadkeyOrZoom);
			}
			fail();
		} catch (Exception e) {
			assertEquals("Zoom factor must be between 1 and 31.", e.getMessage());
		}
	}

	@Test
	public void quadKeyForDegreesAndScaledDegrees() throws Exception {
		// The zoom 5 key equals the first five digits of the zoom 13 key, because each extra level
		// adds one digit.
		assertEquals("03023", CoordinateUtils.getQuadKey("45.55032", "-73.57342", "5"));
		assertEquals("0302303330103", CoordinateUtils.getQuadKey("45.55032", "-73.57342", "13"));
		assertEquals("3112301330022", CoordinateUtils.getQuadKey("-33.8568", "151.2153", "13"));
		assertEquals("1202331012001", CoordinateUtils.getQuadKey("44.8176", "20.4569", "13"));
		// At zoom 1, a point north-east of 0,0 falls in quadrant 1.
		assertEquals("1", CoordinateUtils.getQuadKey("10", "10", "1"));
		// Integers are expected to be degrees times 100000. For example, 4555032 / 100000 =
		// 45.55032, which gives the same key as the decimal form.
		assertEquals("0302303330103", CoordinateUtils.getQuadKey("4555032", "-7357342", "13"));
		assertZoomRefused("0", false);
		assertZoomRefused("32", false);
	}

	@Test
	public void tileOfQuadKey() throws Exception {
		CoordinateUtils.Tile tile = CoordinateUtils.getTile("1");
		assertEquals(0, tile.getUpperLeft().getX(), 0);
		// Delta 0 means the corner latitude must come out as exactly 85.05113, the Web Mercator
		// latitude limit at five decimals.
		assertEquals(85.05113, tile.getUpperLeft().getY(), 0);
		assertEquals(180, tile.getLowerRight().getX(), 0);
		assertEquals(0, tile.getLowerRight().getY(), 0);

		tile = CoordinateUtils.getTile(CoordinateUtils.getQuadKey("-33.8568", "151.2153", "13"));
		// The tile of a point's own key must contain that point. Its upper-left corner has the
		// smaller longitude and the larger latitude.
		assertTrue(tile.getUpperLeft().getX() <= 151.2153 && 151.2153 <= tile.getLowerRight().getX());
		assertTrue(tile.getLowerRight().getY() <= -33.8568 && -33.8568 <= tile.getUpperLeft().getY());
		assertZoomRefused("", true);
	}
}
