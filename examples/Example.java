/*
 * Runs each utility once on fixed input and prints an HTML table of the results. The results are a
 * zoom-13 quad key and the tile bounds it maps back to, a random variant of a word, and a cell set
 * that is encoded as a Stargate request and then decoded again. Each value goes into a two-column
 * table, with a label in column 0 and the result in column 1, and the table's text form is
 * printed.
 */
import com.miderix.util.Base64Util;
import com.miderix.util.CoordinateUtils;
import com.miderix.util.HTMLTable;
import com.miderix.util.LSEDRandomizer;

/**
 * Uses the library as a JMeter script would and prints the results as an HTML table.
 */
public class Example {
	public static void main(String[] args) throws Exception {
		// The key has one digit per zoom level, so zoom 13 gives a 13-digit key, and getTile turns
		// that key back into the bounds of its tile.
		String quadkey = CoordinateUtils.getQuadKey("45.55032", "-73.57342", "13");
		CoordinateUtils.Tile tile = CoordinateUtils.getTile(quadkey);

		LSEDRandomizer randomizer = new LSEDRandomizer();
		randomizer.setAllowedLetters("abcdefghijklmnopqrstuvwxyz");
		randomizer.setPositionRestriction("ANYWHERE");
		// The 2 is a total edit distance. How it splits among deletions, substitutions and
		// insertions is random, and every new letter is drawn from the allowed letters.
		String variant = randomizer.randomize("montreal", 2);

		String cellSet = "<CellSet><Row key=\"row1\"><Cell timestamp=\"1\" column=\"cf:name\">Montreal</Cell></Row></CellSet>";
		String request = Base64Util.processStargateRequest(cellSet);
		// Decoding the encoded request should give back the same cell set as XML.
		String response = Base64Util.processStargateResponse(request);

		HTMLTable table = new HTMLTable(2, "Example");
		table.setText(0, 0, "quadkey");
		table.setText(0, 1, quadkey);
		table.setText(1, 0, "tile");
		table.setText(1, 1, tile.getUpperLeft().getX() + ", " + tile.getUpperLeft().getY() + " - "
				+ tile.getLowerRight().getX() + ", " + tile.getLowerRight().getY());
		table.setText(2, 0, "variant of montreal");
		table.setText(2, 1, variant);
		table.setText(3, 0, "Stargate request");
		// Escaping '<' makes the XML show as text instead of being read as tags once the table is
		// rendered as HTML.
		table.setText(3, 1, request.replace("<", "&lt;"));
		table.setText(4, 0, "decoded back");
		table.setText(4, 1, response.replace("<", "&lt;"));
		System.out.println(table);
	}
}
