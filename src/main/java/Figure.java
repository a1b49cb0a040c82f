import java.awt.Color;
import java.awt.Graphics;

// Base of every figure of the construction. A figure is updated after those it
// is built on, and a figure that carries points places them by a parameter.

class Figure {
	String type;
	boolean defined = true; // false where the construction does not exist
	boolean selected = false;
	Color color = Color.black;
	int lineStyle = 0; // one plain style is drawn

	public void paint(Graphics g, boolean print) { }
	// whether (x, y) is within grain of the figure
	public boolean hit(int x, int y, double grain) {
		// The scratch point stays at (0, 0) where nearestPoint is not overridden, so such a figure
		// is hit only near the origin.
		Point p = new Point(0, 0);
		nearestPoint(x, y, p);
		// The test is strict, so a press exactly grain away misses.
		return p.distanceTo(x, y) < grain;
	}
	// recompute from the figures this one is built on
	public void update() { }
	// put p at this figure's spot nearest (x, y), with its parameter
	public void nearestPoint(double x, double y, Point p) { }
	// place p on this figure from its parameter; false where it can't be
	public boolean constrainPoint(Point p) { return false; }

	void fillRect(int x, int y, int width, int height, Graphics g) {
		g.fillRect(x, y, width, height);
	}
	void drawRect(int x, int y, int width, int height, Graphics g) {
		g.drawRect(x, y, width, height);
	}
	void drawString(String s, int x, int y, Graphics g) {
		g.drawString(s, x, y);
	}
	void drawCircle(int x, int y, int width, int height, int style, Graphics g) {
		g.drawOval(x, y, width, height);
	}
	void drawSegment(double x1, double y1, double x2, double y2, int style, Graphics g) {
		g.drawLine((int) Math.round(x1), (int) Math.round(y1), (int) Math.round(x2), (int) Math.round(y2));
	}
	// from (x1, y1) through (x2, y2) to past the screen
	void drawRay(double x1, double y1, double x2, double y2, int style, Graphics g) {
		// The end is stretched about 10000 pixels along the direction: two points 100 apart give k
		// = 100. The 1e-9 floor keeps coincident points from dividing by zero.
		double k = 10000 / Math.max(Math.hypot(x2 - x1, y2 - y1), 1e-9);
		drawSegment(x1, y1, x1 + k * (x2 - x1), y1 + k * (y2 - y1), style, g);
	}
	// between the two points, or the whole line through them where segment is false
	void drawLine(double x1, double y1, double x2, double y2, int style, boolean segment, Graphics g) {
		if(segment) drawSegment(x1, y1, x2, y2, style, g);
		else {
			drawRay(x1, y1, x2, y2, style, g);
			// Two opposite rays from the two points cover the whole line.
			drawRay(x2, y2, x1, y1, style, g);
		}
	}
}
