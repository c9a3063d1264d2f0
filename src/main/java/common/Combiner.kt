package common

/**
 * Two collaborators of a view model held together for one role, told by [kind] (10: the supplier
 * and the remote flag reader of the search-mode screen).
 */
class Combiner(val kind: Int, val first: Any?, val second: Any?)
