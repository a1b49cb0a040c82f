/*
 * Checks that points built on other figures follow them and stay on them. Each test loads a figure
 * file through Fixture, then either moves a point and runs collect, order and update by hand, as
 * drag does, or simulates mouse drags, and finally checks coordinates and defined flags. Figure
 * indexes are line positions in the file.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;
import org.junit.Test;

public class CabriJavaTest {
	@Test
	public void pointOnCircleMovesWithTheCentre() throws Exception {
		// Parameter 0.25 is a quarter turn, so the point starts at (100, 150). Once the centre is
		// at (130, 110), it should be at (130, 160).
		CabriJava applet = Fixture.load(new Vector(), "point 100 100", "circle 0 50", "pointon 1 0.25");
		Point centre = (Point) applet.figures.elementAt(0), on = (Point) applet.figures.elementAt(2);
		centre.x = 130; centre.y = 110;
		Vector moved = new Vector();
		applet.collectDependents(Integer.valueOf(0), moved);
		applet.orderDependents(moved);
		applet.updateDependents(centre, moved);
		assertEquals(130, on.x, 1e-9);
		assertEquals(160, on.y, 1e-9);
	}

	@Test
	public void draggedPointsStayOnTheirFigures() throws Exception {
		CabriJava applet = Fixture.load(new Vector(),
			"point 100 100", "point 200 100", "segment 0 1", "pointon 2 0.5",
			"point 100 200", "point 200 200", "ray 4 5", "pointon 6 0.5",
			"point 100 300", "point 200 300", "line 8 9", "pointon 10 0.6",
			"point 300 100", "point 400 100", "point 400 200", "polygon 12 13 14", "pointon 15 0.5",
			"point 300 250", "point 400 250", "point 400 350", "polyline 17 18 19", "pointon 20 0.25",
			"circle 17 30", "pointon 22 0");
		Fixture.drag(applet, 150, 100, 260, 130); // past the segment's end
		assertAt(applet, 3, 200, 100);
		Fixture.drag(applet, 150, 200, 40, 230); // behind the ray's start
		assertAt(applet, 7, 100, 200);
		Point onLine = (Point) applet.figures.elementAt(11);
		// The line point starts at t = tan(0.1 pi), about 0.325, so x is about 132.5. The press
		// uses the rounded x so it lands within GRAIN of the point.
		Fixture.drag(applet, (int) Math.round(onLine.x), 300, 500, 330);
		assertAt(applet, 11, 500, 300);
		Fixture.drag(applet, 350, 100, 420, 150);
		assertAt(applet, 16, 400, 150);
		Fixture.drag(applet, 350, 250, 420, 330);
		assertAt(applet, 21, 400, 330);
		// The press hits point 23 at (330, 250) on the circle about (300, 250). Dragged toward
		// (300, 200), it moves to the rim straight above the centre.
		Fixture.drag(applet, 330, 250, 300, 200);
		assertAt(applet, 23, 300, 220);
	}

	@Test
	public void draggingAFreePointMovesWhatIsBuiltOnIt() throws Exception {
		CabriJava applet = Fixture.load(new Vector(), "point 100 100", "point 300 300", "segment 0 1",
			"point 100 300", "point 300 100", "segment 3 4", "intersection 2 5", "arccircle 6 4");
		Circle circle = (Circle) applet.figures.elementAt(7);
		Fixture.drag(applet, 100, 100, 100, 200);
		// The first segment now runs from (100, 200) to (300, 300) and crosses y = 400 - x where x
		// = 500/3.
		assertAt(applet, 6, 500 / 3.0, 700 / 3.0);
		assertEquals(Math.hypot(400 / 3.0, 400 / 3.0), circle.radius, 1e-9);
		assertTrue(circle.defined);
		// the segments' lines still cross, but off the first segment
		Fixture.drag(applet, 100, 200, 350, 350);
		// With point 0 at (350, 350), the lines cross at (200, 200), which is t = 3 along the
		// first segment. The arc circle centred there goes undefined with it.
		assertFalse(((Figure) applet.figures.elementAt(6)).defined);
		assertFalse(circle.defined);
	}

	static void assertAt(CabriJava applet, int index, double x, double y) {
		Point p = (Point) applet.figures.elementAt(index);
		assertEquals(x, p.x, 1e-6);
		assertEquals(y, p.y, 1e-6);
	}
}
