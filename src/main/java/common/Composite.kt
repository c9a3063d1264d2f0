package common

/**
 * Two parts of a view model's settings held together: the settings the user keeps on the device
 * ([first]) and the remote ones ([second]).
 */
class Composite(val first: Any?, val second: Any?)
