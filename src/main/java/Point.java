import java.awt.Graphics;
import java.awt.Rectangle;

// A point: free, or on a support figure at a parameter.

class Point extends Figure {
	double x, y;
	boolean constrained = false; // true if the point lies on supportFigure
	Figure supportFigure;
	int groupIndex; // which member of a PointGroup support it lies on
	double parameter;

	public Point(double x, double y) {
		type = "point";
		this.x = x; this.y = y;
	}
	public void setParameter(double p) { parameter = p; }
	public double getParameter() { return parameter; }

	// a point on a figure follows it
	public void update() {
		if(constrained) {
			defined = supportFigure.defined;
			// If the support cannot place the point, the point becomes undefined.
			if(defined) defined = supportFigure.constrainPoint(this);
		}
	}
	public double distanceTo(double x, double y) {
		return Math.hypot(this.x - x, this.y - y);
	}
	public boolean hit(int x, int y, double grain) {
		// A point is hit by distance to itself, not through nearestPoint.
		return distanceTo(x, y) < grain;
	}
	public void paint(Graphics g, boolean print) {
		g.setColor(color);
		// This draws a 5 x 5 square centred on the rounded position.
		fillRect((int) Math.round(x) - 2, (int) Math.round(y) - 2, 5, 5, g);
	}
	// cuts the line of c to the rectangle r, in place; leaves it where it misses r
	public void clipTo(Clip c, Rectangle r) {
		// t0..t1 is the part of the line, 0 at the first end and 1 at the second, that lies inside
		// r.
		double dx = c.x2 - c.x1, dy = c.y2 - c.y1, t0 = 0, t1 = 1;
		double p[] = { -dx, dx, -dy, dy };
		double q[] = { c.x1 - r.x, r.x + r.width - c.x1, c.y1 - r.y, r.y + r.height - c.y1 };
		for(int i = 0; i < 4; i++) {
			// A line parallel to a side and outside it misses r.
			if(p[i] == 0) { if(q[i] < 0) return; }
			else if(p[i] < 0) t0 = Math.max(t0, q[i] / p[i]);
			else t1 = Math.min(t1, q[i] / p[i]);
		}
		// An empty interval means the line misses r, so c is left unchanged.
		if(t0 > t1) return;
		// The first end is kept, because c.x1 and c.y1 are overwritten before the second end is
		// computed from them.
		double x1 = c.x1, y1 = c.y1;
		c.x1 = x1 + t0 * dx; c.y1 = y1 + t0 * dy;
		c.x2 = x1 + t1 * dx; c.y2 = y1 + t1 * dy;
	}
}
