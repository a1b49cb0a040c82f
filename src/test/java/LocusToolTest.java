import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;
import org.junit.Test;

/**
 * These tests check locus samples through the figures they are built on.
 */
public class LocusToolTest {
	// the midpoint of H and B while H runs round a circle: a circle of half the radius
	@Test
	public void locusOfAPointFollowsItsHostFigure() throws Exception {
		// The host starts at (280, 200), and B is at (400, 200). Their midpoint runs round (300,
		// 200) at radius 40. Read the locus line as host 2, traced 5, 40 samples.
		CabriJava applet = Fixture.load(new Vector(), "point 200 200", "circle 0 80", "pointon 1 0",
			"point 400 200", "segment 2 3", "pointon 4 0.5", "locus 2 5 40 1 0");
		LocusTool locus = (LocusTool) applet.figures.elementAt(6);
		assertOnCircle(locus, 300, 200, 40);
		Fixture.drag(applet, 200, 200, 250, 260);
		// Moving the centre to (250, 260) moves the midpoints' centre to ((250 + 400) / 2, (260 +
		// 200) / 2).
		assertOnCircle(locus, 325, 230, 40);
		// Turn 0 about (250, 260) at radius 80 is (330, 260).
		CabriJavaTest.assertAt(applet, 2, 330, 260); // the host is put back
	}

	static void assertOnCircle(LocusTool locus, double x, double y, double radius) {
		assertEquals(40, locus.filledCount);
		for(int i = 0; i < locus.filledCount; i++) {
			assertEquals(radius, Math.hypot(locus.xs[i] - x, locus.ys[i] - y), 1e-6);
			// Sample i is taken at host parameter i / 40.
			assertEquals(i / 40.0, locus.params[i], 1e-9);
		}
	}

	// each locus retraces its own host's figure: every sample on it, none far from the last
	@Test
	public void eachKindOfHostFigureIsSampledAllAlong() throws Exception {
		CabriJava applet = Fixture.load(new Vector(),
			"point 100 100", "point 200 100", "point 200 200", "polygon 0 1 2", "pointon 3 0", "locus 4 4 30 1 0",
			"point 300 100", "point 400 100", "point 400 200", "polyline 6 7 8", "pointon 9 0", "locus 10 10 20 1 0",
			"point 100 300", "point 150 300", "ray 12 13", "pointon 14 0", "locus 15 15 50 1 0",
			"pointon 5 0", "locus 17 17 30 1 0",
			"point 3 350", "point 300 350", "segment 19 20", "pointon 21 0.5", "locus 22 22 40 1 0");
		assertRetraces(applet, 5, 3, 30, 14.2);
		assertRetraces(applet, 11, 9, 20, 10.1);
		// The ray runs from x 100 to the 600 pixel edge, which is 500 pixels over 50 samples, or
		// 10 per step.
		assertRetraces(applet, 16, 14, 50, 10.3); // clipped to the 600 pixel wide canvas
		LocusTool onRay = (LocusTool) applet.figures.elementAt(16);
		assertEquals(600, onRay.xs[onRay.filledCount - 1], 1e-6);
		assertRetraces(applet, 18, 3, 30, 14.2); // a locus on the polygon's locus
		assertRetraces(applet, 23, 21, 21, 15.4); // its start less than one step from the edge
		// The last sample is the segment's end at x = 300.
		assertEquals(300, ((LocusTool) applet.figures.elementAt(23)).xs[20], 1e-6);
	}

	static void assertRetraces(CabriJava applet, int index, int figure, int count, double gap) {
		LocusTool locus = (LocusTool) applet.figures.elementAt(index);
		Figure host = (Figure) applet.figures.elementAt(figure);
		assertEquals(count, locus.filledCount);
		Point p = new Point(0, 0);
		for(int i = 0; i < count; i++) {
			host.nearestPoint(locus.xs[i], locus.ys[i], p);
			assertEquals(0, p.distanceTo(locus.xs[i], locus.ys[i]), 1e-6);
			if(i > 0) assertTrue(locus.distance(locus.xs[i], locus.ys[i], locus.xs[i - 1], locus.ys[i - 1]) < gap);
		}
	}

	// successive positions of a segment turning about its end P all cross at P
	@Test
	public void interiorLocusHoldsWhereSuccessivePositionsCross() throws Exception {
		CabriJava applet = Fixture.load(new Vector(), "point 200 200", "circle 0 50", "pointon 1 0",
			"point 300 320", "segment 2 3", "locus 2 4 30 1 1");
		LocusTool locus = (LocusTool) applet.figures.elementAt(5);
		assertEquals(30, locus.filledCount);
		for(int i = 0; i < 30; i++) {
			assertEquals(300, locus.xs[i], 1e-6);
			assertEquals(320, locus.ys[i], 1e-6);
		}
	}

	@Test
	public void pointOnLocusIsDraggedAlongItAndFollowsIt() throws Exception {
		CabriJava applet = Fixture.load(new Vector(), "point 200 240", "circle 0 100", "pointon 1 0",
			"point 500 240", "segment 2 3", "pointon 4 0.5", "locus 2 5 60 1 0", "pointon 6 0.5");
		LocusTool locus = (LocusTool) applet.figures.elementAt(6);
		Point p = (Point) applet.figures.elementAt(7);
		// The press at (400, 243) is within grain of the locus point (400, 240), and the drag is
		// upwards.
		Fixture.drag(applet, 400, 243, 340, 173);
		assertEquals(50, Math.hypot(p.x - 350, p.y - 240), 0.1);
		assertTrue(p.y < 200);
		assertTrue(locus.indexNear(p.x, p.y, 0.1) >= 0);
		// Moving B to (500, 350) moves the locus centre to (350, 295).
		Fixture.drag(applet, 500, 240, 500, 350); // moves the locus
		assertEquals(50, Math.hypot(p.x - 350, p.y - 295), 0.1);
		assertTrue(locus.indexNear(p.x, p.y, 0.1) >= 0);
	}

	// circles of radius 20 about a host running round a circle of radius 80
	@Test
	public void aPressOnAFamilyLocusHitsIt() throws Exception {
		CabriJava applet = Fixture.load(new Vector(), "point 200 200", "circle 0 80", "pointon 1 0",
			"circle 2 20", "locus 2 3 40 1 0");
		// (200, 300) is 100 from the centre, on the ring's outer edge, and away from both circles.
		// (200, 210) is 10 from the centre, inside the hole.
		assertSame(applet.figures.elementAt(4), applet.figureAt(200, 300));
		assertNull(applet.figureAt(200, 210));
	}
}
