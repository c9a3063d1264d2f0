package common

/**
 * Two collaborators handed to a view model together, such as its local and remote sources or its
 * context and settings; [flag] is a switch the pair comes with (false: off).
 */
class Holder(val first: Any?, val second: Any?, val flag: Boolean)
