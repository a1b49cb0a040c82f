// An arc; LocusTool only tests for it.

interface Arc {
}
