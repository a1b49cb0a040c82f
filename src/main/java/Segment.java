import java.awt.Graphics;

// The segment between two points. A point on it keeps t along start to end,
// 0 at start and 1 at end.

class Segment extends Figure {
	Point start, end;

	public Segment(Point start, Point end) {
		type = "segment";
		this.start = start; this.end = end;
	}
	// the t nearest to t that lies on the figure
	double limit(double t) { return Math.max(0, Math.min(1, t)); }
	// t of the foot of the perpendicular from (x, y)
	double along(double x, double y) {
		double dx = end.x - start.x, dy = end.y - start.y;
		// This is the dot product over the squared length: from (100, 100) to (200, 100), the
		// point (150, 130) gives 0.5. Coincident ends give 0 / 0, which is NaN.
		return ((x - start.x) * dx + (y - start.y) * dy) / (dx * dx + dy * dy);
	}
	void place(Point p, double t) {
		p.x = start.x + t * (end.x - start.x);
		p.y = start.y + t * (end.y - start.y);
	}
	public void update() { defined = start.defined && end.defined; }
	public void nearestPoint(double x, double y, Point p) {
		p.setParameter(limit(along(x, y)));
		constrainPoint(p);
	}
	public boolean constrainPoint(Point p) {
		// The stored parameter is limited again, so a value out of range still lands on the figure
		// as the subclass's limit allows.
		place(p, limit(p.getParameter()));
		return true;
	}
	public void paint(Graphics g, boolean print) {
		g.setColor(color);
		drawSegment(start.x, start.y, end.x, end.y, lineStyle, g);
	}
}
