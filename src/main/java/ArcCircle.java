// A circle through a rim point, which it follows.

class ArcCircle extends Circle {
	Point rimPoint;

	public ArcCircle(Point center, Point rim) {
		super(center, rim);
		type = "arccircle";
		rimPoint = rim;
	}
	public void update() {
		// Unlike Circle, the radius is taken again from the rim point on every update.
		radius = center.distanceTo(rimPoint.x, rimPoint.y);
		defined = center.defined && rimPoint.defined;
	}
}
