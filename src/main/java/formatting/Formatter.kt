package formatting

/** The formatter of ad values of one [kind] (5: the prices and sizes of the ads list). */
class Formatter(val kind: Int)
