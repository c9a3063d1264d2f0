package messaging

/**
 * Which notice the empty state of a list shows: the one without an action when [hideAction]
 * (it wins over the other flag), else the alternative one with its own action when
 * [alternative], else the default one.
 */
data class EmptyStateConfig(
    val hideAction: Boolean,
    val alternative: Boolean,
)
