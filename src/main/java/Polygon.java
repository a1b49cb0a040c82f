import java.awt.Graphics;

// A closed polygon. A point on it keeps the edge index times 1024 plus the
// fraction along that edge; edge i runs from vertex i to the next.

class Polygon extends Figure {
	Point vertices[];

	public Polygon(Point vertices[]) {
		type = "polygon";
		this.vertices = vertices;
	}
	// edge i of the vertices v, the last one closing back to v[0]
	static Segment edge(Point v[], int i) {
		// The modulo closes the polygon: with 3 vertices, edge 2 runs from v[2] to v[0].
		return new Segment(v[i], v[(i + 1) % v.length]);
	}
	// the spot of the first edges of v nearest (x, y), as an edge index times
	// 1024 plus the fraction along it
	static double nearestEdge(Point v[], int edges, double x, double y) {
		double least = Double.MAX_VALUE, par = 0;
		Point p = new Point(0, 0);
		for(int i = 0; i < edges; i++) {
			Segment s = edge(v, i);
			// Limiting t keeps the foot on the edge rather than on its line.
			double t = s.limit(s.along(x, y));
			s.place(p, t);
			// The strict < keeps the first of equally near edges, as at a shared vertex. Edge 2 at
			// fraction 0.5 gives 2048.5.
			if(p.distanceTo(x, y) < least) { least = p.distanceTo(x, y); par = (i << 10) + t; }
		}
		// With no edges, the result is 0.
		return par;
	}
	static boolean allDefined(Point v[]) {
		for(int i = 0; i < v.length; i++) if(!v[i].defined) return false;
		return true;
	}
	static void paintEdges(Figure f, Point v[], int edges, Graphics g) {
		g.setColor(f.color);
		for(int i = 0; i < edges; i++) {
			Segment s = edge(v, i);
			f.drawSegment(s.start.x, s.start.y, s.end.x, s.end.y, f.lineStyle, g);
		}
	}
	public void update() { defined = allDefined(vertices); }
	public void nearestPoint(double x, double y, Point p) {
		p.setParameter(nearestEdge(vertices, vertices.length, x, y));
		constrainPoint(p);
	}
	public boolean constrainPoint(Point p) {
		double par = p.getParameter();
		// The cast happens before the shift: 2048.5 gives 2048, then edge 2, leaving fraction 0.5.
		int i = (int) par >> 10;
		edge(vertices, i).place(p, par - (i << 10));
		return true;
	}
	public void paint(Graphics g, boolean print) {
		paintEdges(this, vertices, vertices.length, g);
	}
}
