// The point where two segments, lines or rays cross, recomputed on update().
// x and y hold where their lines cross even where that lies off either figure,
// which leaves it undefined.

class Intersection extends Point {
	Segment a, b;

	public Intersection(Segment a, Segment b) {
		super(0, 0);
		type = "intersection";
		this.a = a; this.b = b;
		// This first update gives x and y a value as soon as the point is built.
		update();
	}
	public void update() {
		double ax = a.end.x - a.start.x, ay = a.end.y - a.start.y;
		double bx = b.end.x - b.start.x, by = b.end.y - b.start.y;
		double dx = b.start.x - a.start.x, dy = b.start.y - a.start.y;
		double d = ax * by - ay * bx;
		// Here s runs along a and t along b. Parallel figures give d = 0, so s and t come out
		// infinite or NaN.
		double s = (dx * by - dy * bx) / d, t = (dx * ay - dy * ax) / d;
		a.place(this, s);
		// limit(x) == x holds only where x lies on the figure: 0..1 for a segment, >= 0 for a ray,
		// anything for a line. NaN always fails.
		defined = a.defined && b.defined && d != 0 && a.limit(s) == s && b.limit(t) == t;
	}
}
