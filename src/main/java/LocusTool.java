/*
 * Samples a locus: the host point is stepped across the parameter range of the figure it lies on,
 * the host's dependents are recomputed after each step, and the target figure's resulting position
 * is stored as one sample. sampleLocus picks the stepping scheme by the type of the source figure
 * and passes each position to addSample, which records points, circle centres and rims, segment
 * endpoints or the crossing points of consecutive segments. paint and hit work on the stored
 * samples. nearestPoint and constrainPoint use the samples and their host parameters to map a
 * position on the locus to a host parameter and back. Whenever these methods move the host, they
 * step it back to its saved parameter afterwards.
 */
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Vector;

// A figure consisting of the locus traced by a target figure while a host
// point moves along the figure it lies on.

class LocusTool extends Figure {
	/**
	 * For point targets these hold the locus points, with 65536 added to x on the first defined
	 * sample after undefined ones when wrap is set, marking a gap. For circles they hold the
	 * centres. For segments they hold the start points, or with interior the crossing points.
	 * x2s/y2s hold segment ends or arc rim points.
	 */
	double xs[], ys[], x2s[], y2s[]; // coordinates
    	Point host; // point whose position controls the figure
	Figure target; // the figure whose configuration is dependent on the
			// host's position.
   	double params[]; // parameter float associated with each loci point
	/**
	 * While sampling this is the index of the last written sample, starting at -1; sampleLocus
	 * turns it into a count at the end.
	 */
	int filledCount; // number of loci that are actually displayed
	int sampleCount; // max. number of loci
	CabriJava applet;
	/**
	 * Figure indices of the host's dependents in the order orderDependents gives them, with loci
	 * removed; stepTo recomputes exactly these.
	 */
	Vector hostIndexes;
	boolean closed = false;
	boolean wrap = true;	// True if point samples are joined by lines.
	boolean interior = false;	// for drawing a point on an interior
						// intersection a moving segment sweeps out.
	Figure sourceFigure; // the figure that the host point lies on.
	/**
	 * paint does not join adjacent samples this far apart or farther, and constrainPoint refuses
	 * them.
	 */
	final static double SNAP_DISTANCE = 100; // permitted leap btw. adjacent pts.
	boolean skipped = false; // if some locus points are missing.
	Segment lastSegment = null; // previous target position, for interior points
	double ox = 0, oy = 0; // first endpoint of the first target position

	public LocusTool(Point host, Figure target, 
			 int samples, boolean wrap, boolean interior, CabriJava cabri) {
		type = "locus";
		this.host = host;
		this.target = target;
		sampleCount = samples;
		this.wrap = wrap;
		// Crossing points are only tracked for plain segments; lines and rays keep interior false.
		if(target instanceof Segment && !(target instanceof Line) && 
			!(target instanceof Ray))
			this.interior = interior;
		sourceFigure = host.supportFigure;
		// Without a support figure, or with an undefined host, the locus starts undefined, but the
		// arrays below are still allocated.
		if(sourceFigure == null || !host.defined) defined = false;
				
		// For a point group, the host's own member is the figure it moves along.
		if(sourceFigure instanceof PointGroup)
			sourceFigure = ((PointGroup) sourceFigure).
						members[host.groupIndex];
		else if(sourceFigure instanceof Polygon) {
			// Rounded down to a multiple of the vertex count so each edge gets the same number of
			// samples, e.g. 100 samples on a heptagon become 98.
			sampleCount -= sampleCount % 
					((Polygon) sourceFigure).vertices.length;
		}
		else if(sourceFigure instanceof Polyline) {
			Polyline p = (Polyline) sourceFigure;
			// Same rounding by edge count for a polyline, applied only when there are more samples
			// than edges and the edge count is non-zero, which avoids a modulo by zero.
			if(samples > p.pointCount - p.endOffset && p.pointCount != p.endOffset)
				sampleCount -= sampleCount % (p.pointCount - p.endOffset);
		}
		applet = cabri;
		
		// allocate coordinate arrays of the appropriate size.
		xs = new double[sampleCount]; ys = new double[sampleCount];
		x2s = new double[sampleCount]; y2s = new double[sampleCount]; 
		params = new double[sampleCount];

		// Circles, polygons and closed loci have no ends, so the last sample is joined back to the
		// first.
		if(sourceFigure instanceof Circle ||
			sourceFigure instanceof Polygon ||
			(sourceFigure instanceof LocusTool &&
			((LocusTool) sourceFigure).closed))
			closed = true;
		hostIndexes = new Vector();
		cabri.collectDependents(Integer.valueOf(cabri.figures.indexOf(host)), 
			hostIndexes);
		cabri.orderDependents(hostIndexes);

		// a locus cannot depend upon another locus.
		for(int i = 0; i < hostIndexes.size(); i++) {
			Integer ik = (Integer) hostIndexes.elementAt(i);
			Figure fg = (Figure) cabri.figures.elementAt(ik.intValue());
			if(fg instanceof LocusTool) {
				hostIndexes.removeElementAt(i);
				i--;
			}
		}
		selected = false;
	}
	
	private void addSample(double parameter) {
		// Further samples are ignored once the last array slot, sampleCount - 1, is filled.
		if(filledCount >= sampleCount - 1) return;
		filledCount++;
		// An undefined target uses no slot; skipped makes the next defined point carry the gap
		// marker.
		if(!target.defined) { filledCount--; skipped = true; }
		else {
			// One defined sample is enough to make the locus defined again.
			defined = true;
			params[filledCount] = parameter;
			if(target instanceof Point) {
				xs[filledCount] = ((Point)target).x;
				if(wrap && skipped)
					xs[filledCount] += 65536.0;
				ys[filledCount] = ((Point)target).y;
				// A point within 2 pixels of the previous one is dropped by giving its slot back.
				if(filledCount > 0 && distance(xs[filledCount], ys[filledCount], 
							       xs[filledCount - 1], ys[filledCount - 1]) < 2) 
					filledCount--;
			}
			else if(target instanceof Circle) {
				xs[filledCount] = ((Circle) target).center.x;
				ys[filledCount] = ((Circle) target).center.y;
				if(target instanceof ArcCircle) {
					x2s[filledCount] = ((ArcCircle)target).rimPoint.x;
					y2s[filledCount] = ((ArcCircle)target).rimPoint.y;
				}
			}
			else {
				// In interior mode each new position is intersected with the previous one and the
				// crossing is written into the previous slot; the current slot stays empty until
				// the next sample fills it.
				if(interior) {
					if(filledCount > 0) {
      						Point p = new Intersection(
							lastSegment, 
							(Segment) target);
						if(p != null) {
							xs[filledCount - 1] = p.x;
							ys[filledCount - 1] = p.y;
						}
					}
					else {
						// The first position is kept in ox, oy and x2s[0], y2s[0], so a closed
						// locus can intersect its last position with it at the end.
						ox = ((Segment) target).start.x; 
						oy = ((Segment) target).start.y; 
						x2s[0] = ((Segment) target).
							end.x; 
						y2s[0] =((Segment) target).
							end.y; 
					}
					// lastSegment is built from new points holding copied coordinates, so later
					// moves of the target do not change it.
					lastSegment = new Segment(new Point(
						((Segment) target).start.x, 
						((Segment) target).start.y), 
						new Point(((Segment)target).
						end.x, 
						((Segment)target).
						end.y));
				}
				else {
					xs[filledCount] = 
						((Segment)target).start.x; 
					ys[filledCount] = 
						((Segment)target).start.y; 
					x2s[filledCount] = 
						((Segment)target).end.x; 
					y2s[filledCount] = 
						((Segment)target).end.y; 
				}
			}
			skipped = false;
		}
	}

	/**
	 * Sets the host's parameter, recomputes the host and then each figure in hostIndexes, so the
	 * target reflects that parameter.
	 */
	private void stepTo(double parameter) { // change parameter
		host.setParameter(parameter);
		host.update();
	    	applet.updateDependents(host, hostIndexes);
	}

	private boolean sampleLocus() {	// take necessary samples
		double samplingStep, stepCount;
		// defined is cleared even on success; addSample sets it again when the first defined
		// target is stored.
		if(!host.defined || !host.constrained || !sourceFigure.defined) { defined = false; return false; }
		else defined = false;

	    double oldParameter = host.getParameter();
		filledCount = -1;
	    double parameter = 0.0, range = 1.0;
		stepCount = sampleCount;

		// Circles, open curves and lines use a single parameter from 0 to 1.
		if(sourceFigure instanceof Circle || 
		   sourceFigure instanceof OpenCurve ||
		   sourceFigure instanceof Line) {
	    		// Lines and open curves take one step fewer so both ends are sampled. With 5
	    		// samples the step is 0.25, giving 0, 0.25, 0.5, 0.75 and 1 clamped to 0.9999999.
	    		// On a circle the step is 0.2, and 1, which repeats 0, is not reached.
	    		if(sourceFigure instanceof Line || 
			     sourceFigure instanceof OpenCurve) 
				stepCount--;

			samplingStep = range / stepCount;

			for(int i = 0; i < sampleCount; i++) {
				stepTo(parameter);
				addSample(parameter);
				parameter += samplingStep;
				// The clamp keeps the parameter below 1 when rounding pushes the sum past it.
				if(parameter > 0.9999999) parameter = 0.9999999;
			}
		}
		
		// Another method for these types of figures
		else if(sourceFigure instanceof Polygon ||
			sourceFigure instanceof LocusTool ||
			sourceFigure instanceof Polyline) {
			int plength = 0, parts;
			double pdelta, edgeFraction, partLength;
	 	    if(sourceFigure instanceof Polygon) 
			plength = ((Polygon) sourceFigure).vertices.length;
			else if(sourceFigure instanceof LocusTool) 
			   plength = ((LocusTool)sourceFigure).filledCount;
			else if(sourceFigure instanceof Polyline)
			 plength = ((Polyline) sourceFigure).pointCount - 
				   ((Polyline) sourceFigure).endOffset;
			
			// partLength is samples per edge and pdelta is edges per sample. With 100 samples and
			// 5 edges, each edge gets 20 samples 0.05 apart. With 10 samples and 25 edges, pdelta
			// is 2.5; the loop reduces it to 0.5 with parts 3, and one sample is taken on every
			// third edge.
			partLength = (double) sampleCount / plength;
			pdelta = 1 / partLength;
			edgeFraction = pdelta;
			parts = 1;
			while(edgeFraction > 1) {
				edgeFraction--;
				parts++;
			}
			double edgeStep = edgeFraction;
			double edgeSamples = Math.round(partLength);

			for(int i = 0; i < plength; i+=parts) {
				double par;
				// Polygon and locus parameters are the edge index times 1024 plus the fraction
				// along the edge, the same encoding nearestPoint and constrainPoint use.
				if(sourceFigure instanceof Polygon) 
					par = i << 10;
				else if(sourceFigure instanceof Polyline) {
	   				Polyline p = (Polyline) sourceFigure;
					// A polyline's step is a fraction of the parameter span between this vertex
					// and the next, which may run downward.
					edgeStep = (p.
						vertexParams[(i + 1) % p.pointCount] - 
						p.vertexParams[i]) * edgeFraction;
					par = p.vertexParams[i];
				}
				else par = i << 10;
				if(edgeSamples > 1) {
					for(int j = 0; j < edgeSamples; j++) {
						stepTo(par);
						addSample(par);
						if(sourceFigure instanceof Polyline) {
						   // The next vertex parameter caps the step in either direction, so
						   // rounding cannot carry a sample onto the next edge.
						   if(edgeStep > 0) 
							par = 
							Math.min(edgeStep + par, ((Polyline)sourceFigure).
							 vertexParams[(i + 1) % ((Polyline) sourceFigure).pointCount]);
						   else par = 
							Math.max(edgeStep + par, ((Polyline)sourceFigure).
							  vertexParams[(i + 1) % ((Polyline) sourceFigure).pointCount]);
						}
						else par += edgeStep;
					}
				}
				else {
					stepTo(par);
				    	addSample(par);
				}
			}
		}
		else if(sourceFigure instanceof Segment) {
			// The source is stretched far past its end, and past its start unless it is a ray or
			// bounds, then clipped to the canvas, so only the visible stretch is sampled.
			Rectangle screen = new Rectangle(0, 0, applet.canvasSize.width, 
							applet.canvasSize.height);
			double startX = ((Segment) sourceFigure).start.x - applet.scrollX;
			double startY = ((Segment) sourceFigure).start.y - applet.scrollY;
			double stopX = ((Segment) sourceFigure).end.x - applet.scrollX;
			double stopY = ((Segment) sourceFigure).end.y - applet.scrollY;

			// extra is a large factor scaled by the endpoint coordinates when the direction has
			// both components; if either component is within 0.01 it stays Integer.MAX_VALUE.
			double extra = Integer.MAX_VALUE;
			double deltaX = startX - stopX, deltaY = startY - stopY;
			if(!((Math.abs(deltaX) <= 0.01) || (Math.abs(deltaY) <= 0.01)))
			    extra = Math.min(Math.min((extra - startX) / Math.abs(deltaX),
						(extra - startY) / Math.abs(deltaY)), 
					     Math.min((extra - stopX) / Math.abs(deltaX),
						(extra - stopY) / Math.abs(deltaY)));
			if(!((sourceFigure instanceof Ray) || (sourceFigure instanceof Bounds))) {
				startX += extra * deltaX;
				startY += extra * deltaY;
			}
			Clip clip = new Clip(startX, startY, stopX - extra * deltaX, stopY - 
						extra * deltaY);
			host.clipTo(clip, screen);	// clip to screen
			Point clip1 = new Point(clip.x1, clip.y1);
			Point clip2 = new Point(clip.x2, clip.y2);
			Ray r = new Ray(((Segment) sourceFigure).start, ((Segment) sourceFigure).end);
			// cor1 and cor2 are the clipped ends' distances from the start point, made negative
			// when a point is not on the ray from start through end.
			double cor1 = clip1.distanceTo(((Segment) sourceFigure).start.x,
						((Segment) sourceFigure).start.y);
			if(!r.containsPoint(clip.x1, clip.y1)) cor1 = -cor1;
			double cor2 = clip2.distanceTo(((Segment) sourceFigure).start.x,
						((Segment) sourceFigure).start.y);
			if(!r.containsPoint(clip.x2, clip.y2)) cor2 = -cor2;
			// Divided by the segment length, they become parameters where 0 is the start and 1 the
			// end; arcs and bounds keep the raw distances.
			if(!(sourceFigure instanceof Arc || sourceFigure instanceof Bounds)) { 
				double length = ((Segment) sourceFigure).start.
						distanceTo(((Segment) sourceFigure).end.x,
						((Segment) sourceFigure).end.y);
				cor1 = cor1 / length;
				cor2 = cor2 / length; 
			}
			// delta spreads sampleCount samples evenly between the two clipped ends.
			double delta = (Math.max(cor1, cor2) - Math.min(cor1, cor2)) / 
				(sampleCount - 1);
			double par = Math.min(cor1, cor2);
			// When the visible range spans the start point, the step is adjusted so that a whole
			// number of steps lands exactly on parameter 0. For example, par -0.35 with delta 0.1
			// gives -3 steps, and delta becomes about 0.1167. Less than one step behind the start,
			// the sampling starts at it.
			if(cor1 * cor2 < 0) {
				int stepsToStart = (int) (par / delta);
				if(stepsToStart == 0) par = 0;
				else delta = par / stepsToStart;
			}
			for(int i = 0; i < stepCount; i++) {
				stepTo(par);
				addSample(par);
				par += delta;
			}
		} 
		// The last interior slot is still empty: a closed locus fills it with the crossing of the
		// final position and the first one, otherwise it is dropped.
		if(interior && (target instanceof Segment)) {
			if(closed) { 
				lastSegment = new Segment(new Point(ox, oy),
						new Point(x2s[0], y2s[0]));
				Point p = new Intersection(lastSegment, (Segment) target);
				xs[filledCount] = p.x;
				ys[filledCount] = p.y;
			} else filledCount--;
		}
		// Restores the host and its dependents to the parameter they had before sampling.
		stepTo(oldParameter);	// reset
		// Converts the last index into the sample count.
		filledCount++;
		return true;
	}
	
	double distance(double x1, double y1, double x2, double y2) {
		return Math.sqrt((x1-x2)*(x1-x2)+(y1-y2)*(y1-y2));
	}
	
	// interpolate a point that lies on the locus' connecting lines
	public void nearestPoint(double x, double y, Point p) { 
		if(!defined) return;
		Point p2 = null, p1 = null, nearest = null;
		double least = Double.MAX_VALUE;
		int bindex = 0;
		// First the nearest sample is found; a connecting line only wins if its projection is
		// strictly closer.
		for(int i = 0; i < filledCount; i++) {
			double newDist = distance(x, y, xs[i], ys[i]);
			if(newDist < least) { least = newDist; bindex = i; }
		}
		boolean first = false;
		if(!closed) first = true;
		boolean onVertex = true;
		// Open loci skip i = 0, which would be the closing line from the last sample to the first.
		// The % 65536 strips the gap marker from x.
		for(int i = (first ? 1 : 0); i < filledCount; i++) {
			Point from, to;
			if(i == 0) from = new Point(xs[filledCount - 1] % 65536.0, 
						   ys[filledCount - 1]);
			else from = new Point(xs[i - 1] % 65536.0,  ys[i - 1]);			
			to = new Point(xs[i] % 65536.0, ys[i]);	
			Point p3 = new Line(from, to).projectPoint(x, y);
			if(p3 != null) {
				double curDist = p3.distanceTo(x, y);
				if(curDist < least) { least = curDist; nearest = p3; p1 = from;
						  bindex = (i == 0 ? filledCount - 1 : i - 1);
						  p2 = to;
						  onVertex = false; }
			}
		}
		if(!onVertex) {
			double vertexDist = p1.distanceTo(nearest.x, nearest.y);
			double lineLength = p1.distanceTo(p2.x, p2.y);
			// The host parameter is interpolated along the line: with params 0.3 and 0.4 at its
			// ends and the projection halfway, the host goes to 0.35. The first sample counts as
			// 0, and the closing line ends at 1.
			double endPar = params[(bindex + 1) % filledCount];
			double startPar = params[bindex];
			if(bindex == filledCount - 1) endPar = 1.0;
			if(bindex == 0) startPar = 0.0;
			// Now use a linear relationship to find host parameter
			endPar = (endPar - startPar) * vertexDist / 
				lineLength + startPar;
	    		double saved = host.getParameter();
			stepTo(endPar);
			// Point targets are read back at that parameter; for other targets the projection
			// itself is used.
			if(target instanceof Point) {
				p.x = ((Point)target).x;
				p.y = ((Point)target).y;
			} else {
				p.x = nearest.x;
				p.y = nearest.y;
			}
			stepTo(saved); // reset
			// The point's own parameter is the edge index times 1024 plus the fraction along the
			// edge, 3072.5 in the example above, which is how constrainPoint decodes it.
			p.setParameter(vertexDist / lineLength + (bindex << 10));
		}
		else {
			p1 = new Point(xs[bindex] % 65536.0, ys[bindex]);
			// On a vertex the fraction is zero.
			p.setParameter(bindex << 10);
			p.x = p1.x; 
			p.y = p1.y;  
		}
	}

	static final double EPSILON = 0.0000001;

	public boolean constrainPoint(Point d) { // place the point on the locus according to its parameter
		if(!d.defined || !this.defined) return true;
		double param = d.getParameter();
		// The cast applies before the shift, so the edge index is the integer part divided by
		// 1024, e.g. 3072.5 gives 3.
		int chosenIndex = (int) param >> 10;
		// Refuses a line that starts after a gap or is at least SNAP_DISTANCE long, matching the
		// lines paint leaves out.
		if(xs[chosenIndex] > 65535) return false;
		double x1, x2, y1, y2;
		x1 = xs[chosenIndex]; y1 = ys[chosenIndex];
		x2 = xs[(chosenIndex + 1) % filledCount]; y2 = ys[(chosenIndex + 1) % filledCount];
			
		if(Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * 
				(y1 - y2)) >= SNAP_DISTANCE) return false;
		double endPar = params[(chosenIndex + 1) % filledCount];
		double startPar = params[chosenIndex];
		if(chosenIndex == filledCount - 1) endPar = 1.0;
		if(chosenIndex == 0) startPar = 0.0;
		// As in nearestPoint, the fraction along the edge scales the parameter span between the
		// two samples; the target must be a Point for the read below.
		endPar = (endPar - startPar) * (param - (chosenIndex << 10)) + startPar;
	    	double saved = host.getParameter();
		stepTo(endPar);
		d.x = ((Point)target).x; d.y = ((Point)target).y;
		stepTo(saved); // reset
        return true;
	}
			
	/**
	 * Returns the index of the connecting line nearest (x, y), or -1 if none is within grain. The
	 * last sample is always joined back to the first here.
	 */
	public int indexNear(double x, double y, double grain) {	
		int bindex = -1;
		double least = Double.MAX_VALUE;
		for(int i = 0; i < filledCount; i++) {
			Point p2 = new Point(xs[(i + 1) % filledCount], ys[(i + 1) % filledCount]);
			Point p3 = new Line(new Point(xs[i], ys[i]),
						p2).projectPoint(x, y);
			if(p3 != null) {
				double curDist = p3.distanceTo(x, y);
				if(curDist < least) { least = curDist; bindex = i; }
			}
		}
		if(least < grain) return bindex;
		return -1;
	}

	// Determine if the user clicked on the locus
	public boolean hit(int x, int y, double grain) {
		// Circle and segment targets are hit-tested against every stored position; point targets
		// and interior loci are tested against the connecting lines.
		if(!(target instanceof Point) && !(target instanceof Segment && interior)) {
			for(int i = 0; i < filledCount; i++) {
				if(target instanceof Circle) {
					Circle g = null;
					// Arc circles take their radius from the stored rim point; plain circles use
					// the target's current radius at every position.
					if(target instanceof ArcCircle) 
						g = new Circle(new Point(xs[i], ys[i]),
							new Point(x2s[i], y2s[i]));
					else
						g = new Circle(new Point(xs[i], ys[i]),
							((Circle) target).radius);
					if(g.hit(x, y, grain)) return true;
				} else {
					Segment g = null;
					if(target instanceof Line)
						g = new Line(new Point(xs[i], ys[i]), 
							new Point(x2s[i], y2s[i]));
					else if(target instanceof Ray)
						g = new Ray(new Point(xs[i], ys[i]),
							new Point(x2s[i], y2s[i]));
					else
						g = new Segment(new Point(xs[i], ys[i]),
							new Point(x2s[i], y2s[i]));
					if(g.hit(x, y, grain)) return true;
				}
			}
			return false;
		}
		return indexNear(x, y, grain) != -1;
	}

	public void paint(Graphics g, boolean print) {	// redraw the locus
		boolean afterGap = false;
		if(!defined) return;
		g.setColor(color);
		if(target instanceof Point || (target instanceof Segment && interior)) {
			// An open locus marks its first sample with a 3 by 3 square.
			if(!closed) fillRect((int)(xs[0] - 1.0) % 65536, (int) ys[0] - 1, 3, 3, g);
			for(int i = 0; i < filledCount - 1; i++) {
				double x1 = xs[i] % 65536.0, y1 = ys[i];
				double x2 = xs[i + 1]; 
				// A marked x means a gap lies before this sample: the marker is stripped, and
				// afterGap keeps the line from the previous sample from being drawn.
				if(x2 > 65535) {
					x2 = x2 % 65536.0; 
					afterGap = true; 
				}
				double y2 = ys[i + 1];
				if(Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * 
				  (y1 - y2)) < SNAP_DISTANCE) { 
					// Without wrap, each sample gets a square instead of a line.
					if(wrap) {
						if(!afterGap) drawLine(x1, y1, x2, y2, lineStyle, true, g);
						else afterGap = false;
					}
					else fillRect((int) x1 - 1, (int) y1 - 1, 3, 3, g);
				}
			}
			// A closed, wrapped locus joins last to first unless the first sample carries a gap
			// marker; otherwise the last sample gets a square.
			if(wrap && closed) {
				if(xs[0] < 65535.0) 
				drawLine(xs[filledCount-1] % 65536.0, ys[filledCount - 1], xs[0] % 65536.0, ys[0], lineStyle, true, g);
			}
			else fillRect((int) xs[filledCount-1] - 1, (int) ys[filledCount-1]-1, 3, 3, g);
		}
		else if(target instanceof Circle) {
			double r = ((Circle) target).radius;
			for(int i = 0; i < filledCount; i++) {
				double x1 = xs[i];
				double y1 = ys[i];
				double x2 = x2s[i], y2 = y2s[i];
	 			// Plain circles use the target's current radius; arc circles use the distance to
	 			// their stored rim point.
	 			if(target instanceof ArcCircle) 
					r = Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
				drawCircle((int) Math.round(x1 - r), (int) Math.round(y1 - r), 
					(int) Math.round(2.0 * r), (int) Math.round(2.0 * r), lineStyle, g);
			}
		} else {
			for(int i = 0; i < filledCount; i++) {
				double x1 = xs[i];
				double y1 = ys[i];
				double x2 = x2s[i], y2 = y2s[i];
				if(target instanceof Line) drawLine(x1, y1, x2, y2, lineStyle, false, g);
				else if(target instanceof Ray) drawRay(x1, y1, x2, y2, lineStyle, g);
				else if(target instanceof Segment) drawSegment(x1, y1, x2, y2, lineStyle, g);
			}
		}
	}

	// resample the locus
	public void update() {
		// If sampling fails, the locus is left undefined and paint draws nothing.
		sampleLocus();
	}
}
