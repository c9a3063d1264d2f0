package composelambda

/**
 * A composable lambda; same as [composable.ComposableLambda].
 */
typealias ComposableLambda = composable.ComposableLambda
