// Figures that a point may lie on one of (Point.groupIndex says which).

class PointGroup extends Figure {
	/**
	 * A point's groupIndex picks its entry here.
	 */
	Figure members[];
}
