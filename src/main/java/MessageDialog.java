/*
 * Shows a modal dialog with one label per non-empty line of the message, plus Cancel and Yes
 * buttons. Yes asks the applet context to show applet.figureUrl. Cancel, or a Yes that succeeds,
 * resets the applet's mode and subMode to 0 before the dialog is disposed.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.StringTokenizer;

// A modal dialog that asks whether to open the figure's URL.
public class MessageDialog extends Dialog 
	implements ActionListener
{
	Button yesButton, cancelButton;
	CabriJava applet;

	public MessageDialog(Frame frame, String message, int lines, CabriJava cabri) {
		super(frame, true);
		applet = cabri;
		setBackground(new Color(204, 204, 255));
		// There is one grid row per message line plus one for the buttons; StringTokenizer skips
		// empty lines, so lines should count only the non-empty ones.
		setLayout(new GridLayout(lines + 1, 0));
		StringTokenizer st = new StringTokenizer(message, "\n");
		while(st.hasMoreTokens()) {
			String currentToken = st.nextToken();
	 		add(new Label(currentToken));
		}
		Panel p1 = new Panel();
		cancelButton = new Button(
				CabriJava.messages.getString("cancel"));
		cancelButton.addActionListener(this);
		p1.add(cancelButton);
		yesButton = new Button(CabriJava.messages.getString("yes"));
		yesButton.addActionListener(this);
		p1.add(yesButton);
		add(p1);
		// Closing the window disposes the dialog without resetting the applet's mode.
		addWindowListener(new WindowAdapter() {
	    		public void windowClosing(WindowEvent e)		
    			{		setVisible(false);
					dispose();	}});
	}	

	public void actionPerformed(ActionEvent e) {
		if(e.getSource() == cancelButton) {
			setVisible(false);
			applet.mode = 0;
			applet.subMode = 0;
		}
		else {
			// If showDocument throws, the error is printed and the method returns before dispose,
			// so the dialog stays up and the mode is unchanged.
			try {
				CabriJava.context.showDocument(applet.figureUrl);
				applet.mode = 0;
				applet.subMode = 0;
			}
			catch(Exception ex) { System.err.println("Malformed figure URL: " + applet.figureUrl); return; }
		}
		dispose();
	}
}
