import java.awt.Graphics;

// A circle by centre and radius. A point on it keeps its angle in turns,
// 0..1 once round.

class Circle extends Figure {
	Point center;
	double radius;

	public Circle(Point center, double radius) {
		type = "circle";
		this.center = center; this.radius = radius;
	}
	// takes the radius from the rim point once
	public Circle(Point center, Point rim) {
		// The radius is fixed at construction, so it does not follow the rim point later;
		// ArcCircle does.
		this(center, center.distanceTo(rim.x, rim.y));
	}
	public void update() { defined = center.defined; }
	public void nearestPoint(double x, double y, Point p) {
		// atan2 gives -0.5..0.5 turns, and a negative value is raised by 1, so -0.25 becomes 0.75.
		double turns = Math.atan2(y - center.y, x - center.x) / (2 * Math.PI);
		p.setParameter(turns < 0 ? turns + 1 : turns);
		constrainPoint(p);
	}
	public boolean constrainPoint(Point p) {
		// Screen y grows downwards, so turn 0.25 lies below the centre: centre (130, 110) with
		// radius 50 gives (130, 160).
		double angle = 2 * Math.PI * p.getParameter();
		p.x = center.x + radius * Math.cos(angle);
		p.y = center.y + radius * Math.sin(angle);
		return true;
	}
	public void paint(Graphics g, boolean print) {
		g.setColor(color);
		drawCircle((int) Math.round(center.x - radius), (int) Math.round(center.y - radius),
			(int) Math.round(2 * radius), (int) Math.round(2 * radius), lineStyle, g);
	}
}
