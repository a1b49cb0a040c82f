import java.awt.Graphics;

// An open chain of segments through its vertices. A point on it keeps a
// parameter between the vertexParams of its edge's two vertices, which run
// evenly from 0 at the first vertex to 1 at the last.

class Polyline extends Figure {
	Point vertices[];
	int pointCount;
	int endOffset = 1; // an open chain has one edge fewer than vertices
	double vertexParams[];

	public Polyline(Point vertices[]) {
		type = "polyline";
		this.vertices = vertices;
		pointCount = vertices.length;
		vertexParams = new double[pointCount];
		// With 3 vertices the params are 0, 0.5 and 1.
		for(int i = 0; i < pointCount; i++) vertexParams[i] = i / (pointCount - 1.0);
	}
	public void update() { defined = Polygon.allDefined(vertices); }
	public void nearestPoint(double x, double y, Point p) {
		double par = Polygon.nearestEdge(vertices, pointCount - endOffset, x, y);
		int i = (int) par >> 10;
		// For example, with 3 vertices, edge 1 at fraction 0.5 gives 0.5 + 0.5 * 0.5 = 0.75.
		p.setParameter(vertexParams[i] + (par - (i << 10)) * (vertexParams[i + 1] - vertexParams[i]));
		constrainPoint(p);
	}
	public boolean constrainPoint(Point p) {
		double par = p.getParameter();
		int i = 0;
		while(i < pointCount - endOffset - 1 && par > vertexParams[i + 1]) i++;
		Polygon.edge(vertices, i).place(p, (par - vertexParams[i]) / (vertexParams[i + 1] - vertexParams[i]));
		return true;
	}
	public void paint(Graphics g, boolean print) {
		// endOffset leaves out the edge that Polygon.edge would draw from the last vertex back to
		// the first.
		Polygon.paintEdges(this, vertices, pointCount - endOffset, g);
	}
}
