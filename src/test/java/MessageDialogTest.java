/*
 * Tests the open-figure prompt: pressing yes should record the figure's URL once in the shown
 * list, and cancel should record nothing, with both buttons resetting the applet's mode to 0.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.Vector;
import org.junit.Test;

public class MessageDialogTest {
	@Test
	public void yesOpensTheFigureUrl() throws Exception {
		Vector shown = new Vector();
		CabriJava applet = press(shown, true);
		assertEquals(1, shown.size());
		assertEquals(applet.figureUrl, shown.elementAt(0));
		assertEquals(0, applet.mode);
	}

	@Test
	public void cancelOpensNothing() throws Exception {
		Vector shown = new Vector();
		CabriJava applet = press(shown, false);
		assertTrue(shown.isEmpty());
		assertEquals(0, applet.mode);
	}

	// opens the prompt as a double click would, and presses one of its buttons
	static CabriJava press(Vector shown, boolean yes) throws Exception {
		CabriJava applet = Fixture.load(shown, "point 10 10");
		// Mode starts at 1 so that the later check for 0 proves the button press reset it.
		applet.mode = 1;
		MessageDialog dialog = new MessageDialog(new Frame(), "Open?\n" + applet.figureUrl, 2, applet);
		Button button = yes ? dialog.yesButton : dialog.cancelButton;
		// Dispatching the action event straight to the button runs its listeners without the
		// dialog ever being shown.
		button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getLabel()));
		return applet;
	}
}
