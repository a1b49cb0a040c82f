import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

// Starts the applet as a page would, on a figure file of the given lines, in a
// 600 x 400 canvas. A URL handed to showDocument is added to shown.

class Fixture {
	static CabriJava load(Vector shown, String... lines) throws Exception {
		File file = File.createTempFile("figures", ".txt");
		file.deleteOnExit();
		// Each string becomes one line of the file.
		Files.write(file.toPath(), Arrays.asList(lines));
		CabriJava applet = new CabriJava();
		applet.setStub((AppletStub) Proxy.newProxyInstance(Fixture.class.getClassLoader(),
			new Class[] { AppletStub.class, AppletContext.class }, (proxy, method, args) -> {
				switch(method.getName()) {
				// Every parameter name gets the file's path.
				case "getParameter": return file.getPath();
				case "getDocumentBase": return new File(".").toURI().toURL();
				case "getAppletContext": return proxy;
				// There is no break here: it falls through to return null, which suits
				// showDocument's void.
				case "showDocument": shown.addElement(args[0]);
				default: return null;
				}
			}));
		// The size is set before init, so init records a 600 x 400 canvas.
		applet.setSize(600, 400);
		applet.init();
		return applet;
	}

	// a press at (x1, y1), dragged to (x2, y2) and released there
	static void drag(CabriJava applet, int x1, int y1, int x2, int y2) {
		mouse(applet, MouseEvent.MOUSE_PRESSED, x1, y1);
		// A drag event is sent midway before the last one.
		mouse(applet, MouseEvent.MOUSE_DRAGGED, (x1 + x2) / 2, (y1 + y2) / 2);
		mouse(applet, MouseEvent.MOUSE_DRAGGED, x2, y2);
		mouse(applet, MouseEvent.MOUSE_RELEASED, x2, y2);
	}
	static void mouse(CabriJava applet, int id, int x, int y) {
		applet.dispatchEvent(new MouseEvent(applet, id, 0, 0, x, y, 1, false));
	}
}
