package composables

/**
 * A composable lambda; same as [composable.ComposableLambda].
 */
class ComposableLambda(tracked: Boolean, key: Int, block: Any) : composable.ComposableLambda(tracked, key, block)
