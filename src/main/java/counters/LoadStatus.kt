package counters

/** How loading a list went. */
sealed interface LoadStatus

/** The list is loading or loaded. */
object Loaded : LoadStatus

/** Loading failed with [code] (4 no connection, 8 a server error, others unknown). */
data class LoadFailed(val code: Int) : LoadStatus
