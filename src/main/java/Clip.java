// The two ends of a line being clipped (see Point.clipTo).

class Clip {
	/**
	 * clipTo overwrites both ends with the clipped ones.
	 */
	double x1, y1, x2, y2;

	public Clip(double x1, double y1, double x2, double y2) {
		this.x1 = x1; this.y1 = y1; this.x2 = x2; this.y2 = y2;
	}
}
