import java.awt.Color;
import java.util.Vector;

// A figure drawn in a rectangle of the screen: top left corner at xPos, yPos
// moved by xOffset, yOffset.

class Box extends Figure {
	Vector fonts; // FontSpecs; the first one is used
	String text;
	int xOffset, yOffset;
	double xPos, yPos;
	/**
	 * The rectangle's size in pixels.
	 */
	int width, height;
	int frameFlags; // bit 0 fills with fillColor, a higher bit draws a border
	Color fillColor = Color.white;
}
