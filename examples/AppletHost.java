// Stands in for the browser that hosts the applet, as there is none here: a
// Frame holds it at a set size, its parameters come from the command line
// (file=...), its document base is the current folder, and showDocument
// prints the URL it is given.

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Properties;

@SuppressWarnings("removal")
public class AppletHost implements AppletStub, AppletContext {
	Properties parameters = new Properties();

	public static void main(String args[]) {
		AppletHost host = new AppletHost();
		for(int i = 0; i < args.length; i++) {
			// Splitting on the first "=" only lets a value hold "=" itself. An argument with no
			// "=" gives a one-element array, so pair[1] throws.
			String pair[] = args[i].split("=", 2);
			host.parameters.setProperty(pair[0], pair[1]);
		}
		Applet applet = new CabriJava();
		// The stub is set before init, because init reads its parameters and document base through
		// it.
		applet.setStub(host);
		applet.setPreferredSize(new Dimension(640, 480));
		Frame frame = new Frame("Figure");
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) { System.exit(0); }
		});
		frame.add(applet);
		// Packing before init lays the applet out at 640 x 480, so the getSize call in init sees
		// that size.
		frame.pack();
		applet.init();
		frame.setVisible(true);
		applet.start();
	}

	public boolean isActive() { return true; }
	public URL getDocumentBase() {
		// "." is the working directory, so a relative file= parameter is read from there.
		try { return new File(".").toURI().toURL(); }
		catch(MalformedURLException e) { throw new RuntimeException(e); }
	}
	public URL getCodeBase() { return getDocumentBase(); }
	/**
	 * A parameter not given on the command line comes back null.
	 */
	public String getParameter(String name) { return parameters.getProperty(name); }
	public AppletContext getAppletContext() { return this; }
	public void appletResize(int width, int height) { }

	// there is no browser: the URL is printed
	public void showDocument(URL url) { System.out.println(url); }
	public void showDocument(URL url, String target) { showDocument(url); }
	public void showStatus(String status) { }
	public AudioClip getAudioClip(URL url) { return null; }
	public Image getImage(URL url) { return null; }
	public Applet getApplet(String name) { return null; }
	public Enumeration<Applet> getApplets() { return null; }
	public void setStream(String key, InputStream stream) { }
	public InputStream getStream(String key) { return null; }
	public Iterator<String> getStreamKeys() { return null; }
}
