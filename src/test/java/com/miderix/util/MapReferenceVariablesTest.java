/*
 * Tests the settings object for map reference columns. It covers activation flags whose getters
 * also depend on parent flags, column names joined from prefixes and bases with underscores, and
 * copying by clone.
 */
package com.miderix.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MapReferenceVariablesTest {

	@Test
	public void flagsAreGatedByTheirParents() {
		MapReferenceVariables v = new MapReferenceVariables();
		v.setLinkActive(true);
		v.setLinkPvidActive(true);
		v.setPointAddressActive(true);
		v.setPointAddressPvidActive(true);
		// The overall active flag is still false, so both pvid flags read false even though they
		// were set.
		assertFalse(v.isLinkPvidActive());
		assertFalse(v.isPointAddressPvidActive());

		v.setActive(true);
		assertTrue(v.isLinkPvidActive());
		v.setLinkActive(false);
		assertFalse(v.isLinkActive());
		// Turning off the link branch hides the link pvid flag but leaves the point address pvid
		// flag visible.
		assertFalse(v.isLinkPvidActive());
		assertTrue(v.isPointAddressPvidActive());
	}

	@Test
	public void buildsColumnNamesFromPrefixesAndBases() {
		MapReferenceVariables v = new MapReferenceVariables();
		v.setComponentPrefix("C");
		v.setLinkPrefix("L");
		v.setLinkPvidBase("PVID");
		v.setLinkDisplayPointPrefix("DP");
		v.setLinkDisplayPointLatitudeBase("LAT");
		assertEquals("C_L_PVID", v.getLinkPvidName());
		assertEquals("C_L_DP_LAT", v.getLinkDisplayPointLatitudeName());
		// No LROID base is set here, yet the name is C_LROID. The LROID name therefore uses only
		// the component prefix plus a default base.
		assertEquals("C_LROID", v.getLROIDName());
	}

	@Test
	public void cloneCopiesRawFlagsAndNamesIndependently() {
		MapReferenceVariables v = new MapReferenceVariables();
		v.setLinkPvidActive(true);
		v.setPointAddressRoutingPointLatitudeBase("Y");
		// The copy keeps the raw link pvid flag, which shows once the copy's own parent flags are
		// switched on. Later changes to the original leave the copy unchanged.
		MapReferenceVariables copy = (MapReferenceVariables) v.clone();
		v.setActive(true);
		v.setLinkActive(true);
		v.setPointAddressRoutingPointLatitudeBase("Z");
		assertFalse(copy.isActive());
		copy.setActive(true);
		copy.setLinkActive(true);
		assertTrue(copy.isLinkPvidActive());
		assertEquals("Y", copy.getPointAddressRoutingPointLatitudeBase());
	}
}
