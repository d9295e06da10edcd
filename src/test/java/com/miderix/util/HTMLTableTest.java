/*
 * Checks the markup of a three-column table. It expects a title row spanning all columns, rows
 * only up to the highest row index set, &nbsp; in empty cells, and no effect from an out-of-range
 * column or null text.
 */
package com.miderix.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HTMLTableTest {

	@Test
	public void buildsRowsUpToTheHighestSetAndIgnoresBadCells() {
		HTMLTable table = new HTMLTable(3, "Results");
		table.setText(1, 2, "c");
		table.setText(0, 0, "a");
		// Column 3 lies outside columns 0 to 2, so this text is dropped.
		table.setText(0, 3, "beyond");
		table.setText(1, 0, null);
		assertEquals("<table width = 100% border = 1 cellspacing=0><tr><td colspan=3><center><b>Results</b></center></td></tr>"
				+ "<tr><td>a</td><td>&nbsp;</td><td>&nbsp;</td></tr>"
				+ "<tr><td>&nbsp;</td><td>&nbsp;</td><td>c</td></tr></table>", table.toString());
	}
}
