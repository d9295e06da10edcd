package com.miderix.util;

import java.util.ArrayList;

/**
 *   This class is designed for easier generation of HTML tables
 */
public class HTMLTable {
	
	/**
	 * Stores all rows of the table
	 */
	private ArrayList<String[]> rows;
	
	/**
	 * Stores number of columns in the table
	 */
	private int columnCount;
	
	/**
	 * Stores the name of the table, which is a default header, placed in upper, middle part of the table
	 */ 
	private String name;
	
	/**
	 * Constructs an empty table which has columnCount number of columns
	 * @param columnCount
	 */
	public HTMLTable(int columnCount)
	{
		name="";
		rows = new ArrayList<String[]>();
		this.columnCount=columnCount;
	}
	
	public HTMLTable(int columnCount, String name)
	{
		this(columnCount);
		this.setName(name);
	}
	/**
	 * Returns table as HTML formated string
	 * @return table html code
	 */
	@Override
	public String toString()
	{
		// The name and the cell text are inserted without escaping, so they can carry HTML markup.
		// The header cell spans all columns.
		String Result="<table width = 100% border = 1 cellspacing=0><tr><td colspan="+columnCount+"><center><b>"+name+"</b></center></td></tr>";
		for (String[] row: rows)
		{
			Result+="<tr>";
			for (String cell: row)
			{
				Result+="<td>"+cell+"</td>";
			}
			Result+="</tr>";
		}
		return Result+"</table>";
	}
	/**
	 * Sets a new value to specific cell from table
	 * @param row cell row
	 * @param cell cell column
	 * @param text text to display
	 */
	public void setText(int row, int cell, String text)
	{
		// A cell index at or beyond columnCount, or null text, is ignored silently. A negative
		// index throws.
		if (cell>=columnCount || text==null) return;
		while (row>=getRowCount())
		{
			// Rows are added up to the requested index, so setting row 5 on an empty table creates
			// rows 0 to 5.
			addRow();
		}
		rows.get(row)[cell]=text;
	}
	/**
	 * Adds empty row to the table
	 */
	private void addRow()
	{
		String[] newRow = new String[columnCount];
		for (int cell=0; cell<columnCount; cell++)
		{
			// A non-breaking space makes unset cells render with content rather than empty.
			newRow[cell] = "&nbsp;";
		}
		rows.add(newRow);
	}
	/**
	 * Gives number of rows in the table
	 * @return number of rows
	 */
	private int getRowCount()
	{
		return rows.size();
	}
	/**
	 * Gives name of the table
	 * @return table name
	 */
	public String getName() {
		return name;
	}
	/**
	 * Sets a name of the table
	 * @param name name of the table
	 */
	public void setName(String name) {
		this.name = name;
	}
}
