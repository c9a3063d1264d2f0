package composeruntime

/**
 * A composable lambda; same as [composable.ComposableLambda].
 */
typealias ComposableLambda = composable.ComposableLambda
