// A font by name, size and java.awt.Font style bits.

class FontSpec {
	String name;
	/**
	 * Read from fields 8 to 10 of a table line.
	 */
	int size, style;

	public FontSpec(String name, int size, int style) {
		this.name = name; this.size = size; this.style = style;
	}
}
