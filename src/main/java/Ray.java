import java.awt.Graphics;

// The ray from start through end. A point on it keeps t >= 0, as on a segment.

class Ray extends Segment {
	public Ray(Point start, Point through) {
		super(start, through);
		type = "ray";
	}
	/**
	 * Negative t is clamped to the start, and there is no upper bound.
	 */
	double limit(double t) { return Math.max(0, t); }
	// whether (x, y), a point of its line, is not behind the start
	public boolean containsPoint(double x, double y) { return along(x, y) >= 0; }
	public void paint(Graphics g, boolean print) {
		g.setColor(color);
		drawRay(start.x, start.y, end.x, end.y, lineStyle, g);
	}
}
