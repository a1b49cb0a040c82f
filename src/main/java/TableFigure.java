/*
 * Draws a table box with a header row of column labels, a left column of row numbers and cell
 * values. The values come from one string in which a tab moves to the next column and a newline to
 * the next row. Row height and the number column's width follow the first font's size, and data
 * columns are 70 pixels apart. Cells that would fall outside the box are not drawn. hit is a plain
 * rectangle test, and setOffset repositions the box.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.StringTokenizer;
import java.util.Vector;

class TableFigure extends Box {
	/**
	 * Column headings, from the left; a missing or empty entry leaves that header cell blank.
	 */
	Vector labels;

	public TableFigure(Vector labels, String values, Vector f, double xPixel, 
				double yPixel, int height, int width) {
		type = "table";
	 	fonts = f;
		this.labels = labels;
		text = values;
		xOffset = 0; yOffset = 0;
		xPos = xPixel; yPos = yPixel;
		this.width = width; this.height = height;
	}
	public void paint(Graphics g, boolean print) {
		Font tableFont, oldFont = g.getFont();
		// The font is taken from the first FontSpec, so fonts must not be empty.
		int fontSize = ((FontSpec) fonts.firstElement()).size;
		String fontName = ((FontSpec) fonts.firstElement()).name;
		int flags = ((FontSpec) fonts.firstElement()).style;

		Color oldColor = g.getColor();
		// Bit 0 of frameFlags fills the box, and any higher bit draws a frame. lineStyle 0 gives a
		// thin rectangle, 1 gives 3-pixel bars and 2 gives 5-pixel bars outside the box; other
		// styles draw no frame.
		if(frameFlags % 2 != 0)
		{	g.setColor(fillColor);
			fillRect(xOffset + (int) xPos - 1, yOffset + (int) yPos, width, height, g);
		}
		g.setColor(color);
		if(frameFlags >> 1 != 0)
		  switch(lineStyle) {
			case 1: 
				fillRect(xOffset + (int) xPos - 4, yOffset + (int) yPos - 3, width + 6, 3, g);
				fillRect(xOffset + (int) xPos - 4, yOffset + (int) yPos - 3, 3, height + 6, g);
				fillRect(xOffset + (int) xPos - 4, yOffset + (int) yPos + height, width + 6, 3, g);
				fillRect(xOffset + (int) xPos - 1 + width, yOffset + (int) yPos - 3, 3, height + 6, g);
				break;
			case 0: drawRect(xOffset + (int) xPos - 1, yOffset + (int) yPos, width + 1, height, g);
				break;
			case 2: fillRect(xOffset + (int) xPos - 6, yOffset + (int) yPos -5, width + 10, 5, g);
				fillRect(xOffset + (int) xPos - 6, yOffset + (int) yPos -5, 5, height + 10, g);
				fillRect(xOffset + (int) xPos - 6, yOffset + (int) yPos + height, width + 10, 5, g);
				fillRect(xOffset + (int) xPos - 1 + width, yOffset + (int) yPos -5, 5, height + 10, g);
				break;
		 }

		// With font size 12, sizeB is 7 and rows are 14 pixels high, and the number column ends at
		// xPos + 29.
		double sizeB = (fontSize - 5);
		int rowHeight = (int) sizeB + 7;
		// The outer border is drawn whatever the frame flags say.
		drawRect(xOffset + (int) xPos - 1, yOffset + (int) yPos, width + 1, height, g);
		drawLine(xOffset + (int) xPos + 2 * (int) sizeB + 15, yOffset + (int) yPos, 
			xOffset + (int) xPos + 2 * (int) sizeB + 15, 
				yOffset + (int) yPos + height - 1, 1, true, g);
		drawLine(xOffset + (int) xPos, yOffset + (int) yPos + rowHeight, 
			xOffset + (int) xPos + width, yOffset + (int) yPos + rowHeight, 1, true, g);
		// flags % 4 keeps only the bold and italic bits of the style.
		tableFont = new Font(fontName, flags % 4, fontSize);
		FontMetrics fm = g.getFontMetrics(tableFont);
		g.setFont(tableFont);
		// The first column boundary is 70 pixels past the number column's line. Each heading
		// starts 65 pixels left of its boundary, i.e. 5 pixels right of the previous one.
		double colX = xPos + 2 * sizeB + 85; 
		// This is two row heights down, the bottom of the first data row; row numbers are
		// right-aligned 3 pixels left of the number column line.
		double rowY = yPos + 2 * sizeB + 14;	// separate from first row
		int i = 0;
		while(colX < xPos + width) {
			if(labels.size() > i) {
				String name = (String) labels.elementAt(i);
				if(!name.equals(""))
					drawString(name, xOffset + (int) colX - 65, yOffset + (int) yPos + rowHeight - 2, g);
			}
			drawLine(xOffset + (int) colX, yOffset + (int) yPos , xOffset + (int) colX, yOffset + (int) yPos + height - 1, 1, true, g);
			colX += 70; i++;
		}
		i = 1;
		while(rowY < yPos + height) {
			String name = Integer.toString(i);	
			drawLine(xOffset + (int) xPos, yOffset + (int) rowY, xOffset + (int) xPos + width, yOffset + (int) rowY, 1, true, g);
			drawString(name, xOffset + (int) xPos + 2 * (int) sizeB + 12
				 - fm.stringWidth(name), yOffset + (int) rowY - 2, g);
			rowY += rowHeight; i++;
		}
		if(!text.equals("")) {
			// Delimiters are returned as tokens, so consecutive tabs skip columns and consecutive
			// newlines skip rows.
			StringTokenizer st = new StringTokenizer(text, "\n\t", true);
			String last = "", current;
			// Values are right-aligned to end at colX + 20, 15 pixels left of their column's
			// boundary.
			colX = xPos + 2 * sizeB + 50; 
			rowY = yPos + 2 * sizeB + 14;	// separate from first row
			while(st.hasMoreTokens()) {
				current = st.nextToken();
				if(current.equals("\t")) { 	colX += 70; }
				else if(current.equals("\n")) {
					rowY += rowHeight;
					colX = xPos + 2 * sizeB + 50; 
				}
				else { // print a value
				      if(colX + 20 < xPos + width 
					&& rowY < yPos + height)
					drawString(current, 
					xOffset + (int) colX + 20 - fm.stringWidth(current), yOffset + (int) rowY - 2, g);
				}
			}
		}
		// The caller's font and colour are restored so later figures are unaffected.
		g.setFont(oldFont);
		g.setColor(oldColor);
	}
	public boolean hit(int x, int y, double d) {
		// The tolerance argument is ignored, and the edges count as inside.
		return (x >= xOffset + (int) xPos) && (x <= xOffset + (int) xPos + width) && (y >= yOffset + (int) yPos)
			 && (y <= yOffset + (int) yPos + height);
	}
	public void setOffset(int xoff, int yoff, double xPixel, double yPixel) {
		// Stores the position relative to the given offset; xOffset and yOffset are not changed
		// here.
		xPos = xPixel - xoff; yPos = yPixel - yoff;
	}
}
