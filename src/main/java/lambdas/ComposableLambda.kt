package lambdas

/**
 * A composable lambda, as the picker screen's composer-level code names it; same as
 * [composable.ComposableLambda].
 */
class ComposableLambda(tracked: Boolean, key: Int, block: Any) : composable.ComposableLambda(tracked, key, block)
