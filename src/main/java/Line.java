import java.awt.Graphics;

// The whole line through two points. A point's parameter runs 0..1 over the
// whole line: t along the two points is tan(pi * (parameter - 0.5)).

class Line extends Segment {
	public Line(Point a, Point b) {
		super(a, b);
		type = "line";
	}
	double limit(double t) { return t; }
	public void nearestPoint(double x, double y, Point p) {
		// atan / pi maps any t into -0.5..0.5, and adding 0.5 gives 0..1: t = 0 gives 0.5, and t =
		// 1 gives 0.75.
		p.setParameter(Math.atan(along(x, y)) / Math.PI + 0.5);
		constrainPoint(p);
	}
	public boolean constrainPoint(Point p) {
		// For example, parameter 0.6 gives t = tan(0.1 pi), about 0.325.
		place(p, Math.tan(Math.PI * (p.getParameter() - 0.5)));
		return true;
	}
	// the foot of the perpendicular from (x, y), or null outside the part
	// between the two points
	public Point projectPoint(double x, double y) {
		double t = along(x, y);
		// The test is written negated so that a NaN t, from coincident points, also gives null.
		if(!(t >= 0 && t <= 1)) return null;
		Point p = new Point(0, 0);
		place(p, t);
		return p;
	}
	public void paint(Graphics g, boolean print) {
		g.setColor(color);
		drawLine(start.x, start.y, end.x, end.y, lineStyle, false, g);
	}
}
