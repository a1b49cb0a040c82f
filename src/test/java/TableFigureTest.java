import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.Vector;
import org.junit.Test;

public class TableFigureTest {
	// the first row holds 7, nothing, 8: the value's cell is drawn in, the empty one is not
	@Test
	public void tableShowsItsValuesAndIsDragged() throws Exception {
		CabriJava applet = Fixture.load(new Vector(), "table 50 50 240 45 3 0 ffffff Dialog 12 0 a||c 7\\t\\t8");
		BufferedImage image = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, 600, 400);
		applet.paint(g);
		// columns run from x 79 to 149 and 149 to 219, the first row from y 64 to 78
		assertTrue(dark(image, 81, 147, 66, 76));
		assertFalse(dark(image, 151, 217, 66, 76));
		// Dragging from 100,60 to 140,85 moves the table by 40 and 25, so it goes from 50,50 to
		// 90,75.
		Fixture.drag(applet, 100, 60, 140, 85);
		TableFigure table = (TableFigure) applet.figures.elementAt(0);
		assertEquals(90, table.xPos, 0);
		assertEquals(75, table.yPos, 0);
	}

	/**
	 * Both bounds are inclusive, and the scan stops at the first dark pixel.
	 */
	static boolean dark(BufferedImage image, int x1, int x2, int y1, int y2) {
		for(int x = x1; x <= x2; x++)
			for(int y = y1; y <= y2; y++)
				if((image.getRGB(x, y) & 0xff) < 128) return true;
		return false;
	}
}
