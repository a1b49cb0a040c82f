// An open curve sampled 0..1 with both ends; LocusTool only tests for it.

interface OpenCurve {
}
