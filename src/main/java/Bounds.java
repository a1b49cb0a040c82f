// The bounds of the drawing; LocusTool only tests for it.

interface Bounds {
}
