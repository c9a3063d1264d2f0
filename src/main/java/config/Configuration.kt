package config

/**
 * A snapshot of a lifecycle registry's settings: whether it [isStarted], its [name], its [parent]
 * (or null), whether it [isDestroyed], its [extras] and [listener] (or null), and whether it is
 * [isLocked].
 */
data class Configuration(
    val isStarted: Boolean,
    val name: String?,
    val parent: Any?,
    val isDestroyed: Boolean,
    val extras: Any?,
    val listener: Any?,
    val isLocked: Boolean,
)
