import java.applet.Applet;
import java.applet.AppletContext;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

// The applet: shows the construction of the figure file named by its "file"
// parameter, and lets the reader drag its points and tables.

public class CabriJava extends Applet {
	/**
	 * These are static, so every instance shares them and each init overwrites them.
	 */
	static ResourceBundle messages;
	static AppletContext context;
	URL figureUrl; // the figure file
	int mode = 0, subMode = 0; // non-zero while the figure-URL prompt is open
	Vector figures = new Vector(); // every figure, in construction order
	/**
	 * Entry i belongs to figure i, and collectDependents relies on the two vectors staying the
	 * same length.
	 */
	Vector parents = new Vector(); // for each figure, the indexes of those it is built on
	Dimension canvasSize;
	int scrollX = 0, scrollY = 0; // nothing scrolls
	Figure grabbed; // the point or table being dragged
	int grabX, grabY; // where the table was grabbed, from its corner
	final static double GRAIN = 4; // how near a press must be to a figure

	public void init() {
		context = getAppletContext();
		// This call is outside the try, so a missing bundle makes init fail.
		messages = ResourceBundle.getBundle("messages");
		canvasSize = getSize();
		try {
			figureUrl = new URL(getDocumentBase(), getParameter("file"));
			// A failed load is only reported, and the figures read before the bad line stay and
			// are shown.
			load(figureUrl);
		}
		catch(Exception e) { System.err.println("Cannot read the figure file " + figureUrl + ": " + e); }
		MouseAdapter mouse = new MouseAdapter() {
			public void mousePressed(MouseEvent e) { press(e.getX(), e.getY()); }
			public void mouseDragged(MouseEvent e) { drag(e.getX(), e.getY()); }
			// Dropping the grab on release means a drag with no press on a figure moves nothing.
			public void mouseReleased(MouseEvent e) { grabbed = null; }
			public void mouseClicked(MouseEvent e) {
				if(e.getClickCount() == 2) doubleClick(e.getX(), e.getY());
			}
		};
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
	}

	// Reads the figure file: one figure a line, built on earlier figures named by
	// their index among the figure lines; # lines and blank lines are skipped.
	void load(URL url) throws IOException {
		BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()));
		for(String line; (line = in.readLine()) != null; ) {
			// Trimming comes first, so indented comment lines are skipped too.
			line = line.trim();
			if(line.equals("") || line.startsWith("#")) continue;
			String t[] = line.split("\\s+");
			Vector on = new Vector();
			Figure f;
			// A line with too few fields throws here or below, and init catches it.
			if(t[0].equals("point")) f = new Point(Double.parseDouble(t[1]), Double.parseDouble(t[2]));
			else if(t[0].equals("pointon")) {
				Point p = new Point(0, 0);
				p.supportFigure = figure(t[1], on);
				p.constrained = true;
				// The parameter is set before f.update() places the point on its support.
				p.setParameter(Double.parseDouble(t[2]));
				f = p;
			}
			else if(t[0].equals("segment")) f = new Segment(point(t[1], on), point(t[2], on));
			else if(t[0].equals("line")) f = new Line(point(t[1], on), point(t[2], on));
			else if(t[0].equals("ray")) f = new Ray(point(t[1], on), point(t[2], on));
			else if(t[0].equals("circle")) f = new Circle(point(t[1], on), Double.parseDouble(t[2]));
			else if(t[0].equals("arccircle")) f = new ArcCircle(point(t[1], on), point(t[2], on));
			else if(t[0].equals("intersection"))
				f = new Intersection((Segment) figure(t[1], on), (Segment) figure(t[2], on));
			else if(t[0].equals("polygon") || t[0].equals("polyline")) {
				Point v[] = new Point[t.length - 1];
				for(int i = 1; i < t.length; i++) v[i - 1] = point(t[i], on);
				f = t[0].equals("polygon") ? (Figure) new Polygon(v) : new Polyline(v);
			}
			else if(t[0].equals("locus"))
				f = new LocusTool(point(t[1], on), figure(t[2], on), Integer.parseInt(t[3]),
					t[4].equals("1"), t[5].equals("1"), this);
			else if(t[0].equals("table")) {
				// table X Y WIDTH HEIGHT FRAMEFLAGS LINESTYLE FILL FONT SIZE STYLE LABELS VALUES
				t = line.split("\\s+", 13);
				Vector fonts = new Vector();
				fonts.addElement(new FontSpec(t[8], Integer.parseInt(t[9]), Integer.parseInt(t[10])));
				// Written \t and \n become tab and newline. A line with no VALUES field has empty
				// values.
				String values = t.length > 12 ? t[12].replace("\\t", "\t").replace("\\n", "\n") : "";
				// The limit of -1 keeps trailing empty labels, so "a||" gives three labels.
				TableFigure table = new TableFigure(new Vector(Arrays.asList(t[11].split("\\|", -1))),
					values, fonts, Double.parseDouble(t[1]), Double.parseDouble(t[2]),
					Integer.parseInt(t[4]), Integer.parseInt(t[3]));
				table.frameFlags = Integer.parseInt(t[5]);
				table.lineStyle = Integer.parseInt(t[6]);
				// FILL is hex RGB, so ffffff is white.
				table.fillColor = new Color(Integer.parseInt(t[7], 16));
				f = table;
			}
			else throw new IOException("unknown figure: " + line);
			// Each figure is updated once as it is read. Everything it names appears earlier, so
			// those are already placed.
			f.update();
			figures.addElement(f);
			parents.addElement(on);
		}
		in.close();
	}

	// figure s of the file, recorded in on as one the new figure is built on
	Figure figure(String s, Vector on) {
		// The index must name an earlier figure line, or elementAt throws. A non-number throws
		// NumberFormatException.
		Integer i = Integer.valueOf(s);
		on.addElement(i);
		return (Figure) figures.elementAt(i.intValue());
	}
	Point point(String s, Vector on) { return (Point) figure(s, on); }

	// adds to out every figure built, directly or not, on figure index, once each
	public void collectDependents(Integer index, Vector out) {
		for(int i = 0; i < parents.size(); i++) {
			Integer k = Integer.valueOf(i);
			// The contains test adds a figure reached by two paths only once and ends the
			// recursion.
			if(((Vector) parents.elementAt(i)).contains(index) && !out.contains(k)) {
				out.addElement(k);
				collectDependents(k, out);
			}
		}
	}
	// construction order is update order
	public void orderDependents(Vector indexes) { Collections.sort(indexes); }
	public void updateDependents(Point host, Vector indexes) {
		for(int i = 0; i < indexes.size(); i++)
			((Figure) figures.elementAt(((Integer) indexes.elementAt(i)).intValue())).update();
	}

	public void paint(Graphics g) {
		for(int i = 0; i < figures.size(); i++) {
			Figure f = (Figure) figures.elementAt(i);
			// Figures that do not exist in the current position are not drawn.
			if(f.defined) f.paint(g, false);
		}
	}

	// the topmost figure under (x, y), a point before any other
	Figure figureAt(int x, int y) {
		Figure found = null;
		// Going backwards finds later figures, drawn on top, first.
		for(int i = figures.size() - 1; i >= 0; i--) {
			Figure f = (Figure) figures.elementAt(i);
			if(f.defined && f.hit(x, y, GRAIN)) {
				// A point wins over any other figure, whatever its place in the order.
				if(f instanceof Point) return f;
				if(found == null) found = f;
			}
		}
		return found;
	}

	// a press grabs the point or table under the mouse
	void press(int x, int y) {
		grabbed = null;
		// While the prompt is open, presses grab nothing.
		if(mode != 0) return;
		Figure f = figureAt(x, y);
		if(f instanceof TableFigure) {
			grabbed = f;
			// The grab offset keeps the table's corner at the same distance from the mouse for the
			// whole drag.
			grabX = x - (int) ((TableFigure) f).xPos;
			grabY = y - (int) ((TableFigure) f).yPos;
		}
		else if(f instanceof Point && !(f instanceof Intersection)) grabbed = f;
	}

	// moves what was grabbed, and all that is built on it
	void drag(int x, int y) {
		if(mode != 0 || grabbed == null) return;
		if(grabbed instanceof TableFigure) ((TableFigure) grabbed).setOffset(grabX, grabY, x, y);
		else {
			Point p = (Point) grabbed;
			// A point on a figure goes to that figure's spot nearest the mouse, which also stores
			// its parameter.
			if(p.constrained) p.supportFigure.nearestPoint(x, y, p);
			else { p.x = x; p.y = y; }
			Vector moved = new Vector();
			// The dragged point itself is not updated; only what is built on it is.
			collectDependents(Integer.valueOf(figures.indexOf(p)), moved);
			orderDependents(moved);
			updateDependents(p, moved);
		}
		repaint();
	}

	// a double click on the empty canvas asks whether to open the figure's URL
	void doubleClick(int x, int y) {
		if(mode != 0 || figureAt(x, y) != null) return;
		// The dialog is owned by the enclosing Frame; c stays null if there is none.
		Container c = getParent();
		while(c != null && !(c instanceof Frame)) c = c.getParent();
		String message = messages.getString("open") + "\n" + figureUrl;
		mode = 1;
		MessageDialog dialog = new MessageDialog((Frame) c, message,
			new StringTokenizer(message, "\n").countTokens(), this);
		dialog.pack();
		dialog.setLocationRelativeTo(this);
		dialog.setVisible(true);
		mode = subMode = 0; // closing the prompt's window leaves the modes set
	}
}
