/*
 * Tests LSEDRandomizer with x as the only allowed letter. Every substituted or inserted character
 * is therefore x, and results can be checked exactly.
 */
package com.miderix.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LSEDRandomizerTest {

	private static LSEDRandomizer randomizer(String restriction) {
		LSEDRandomizer randomizer = new LSEDRandomizer();
		randomizer.setAllowedLetters("x");
		randomizer.setPositionRestriction(restriction);
		return randomizer;
	}

	@Test
	public void explicitCountsEditAtStartOrEnd() {
		// The counts are deletions, substitutions and insertions. At START, abcd loses a, b
		// becomes x, and x is prepended, which gives xxcd.
		assertEquals("xxcd", randomizer("START").randomize("abcd", 1, 1, 1));
		LSEDRandomizer end = randomizer("END");
		// At END, abcd loses d and c becomes x, which gives abx.
		assertEquals("abx", end.randomize("abcd", 1, 1, 0));
		assertEquals("abcx", end.randomize("abc", 0, 0, 1));
		assertEquals("x", end.randomize("a", 1, 0, 1));
	}

	@Test
	public void anywhereReplacesDistinctPositions() {
		String result = randomizer("ANYWHERE").randomize("abcdefgh", 0, 3, 0);
		assertEquals(8, result.length());
		// The input has no x, so exactly three x's means three different positions were
		// substituted.
		assertEquals(3, result.replaceAll("[^x]", "").length());
	}

	@Test
	public void totalDistanceKeepsEveryEdit() {
		LSEDRandomizer end = randomizer("END");
		for (int i = 0; i < 50; i++) {
			// the split of the 5 edits is random; both outcomes are 5 edits away from "ab"
			String result = end.randomize("ab", 5);
			assertTrue(result, result.equals("xxxxx") || result.equals("axxxxx"));
		}
		// Empty input can take only insertions, so all three edits insert x.
		assertEquals("xxx", end.randomize("", 3));
	}
}
