package wiring

/**
 * Three parts of the ads list held together for one role, told by [kind] (26: the settings,
 * display helper and resources of the rows; 23: the selection, entry point and analytics of the
 * items).
 */
class Composite(val first: Any?, val second: Any?, val third: Any?, val kind: Int)
