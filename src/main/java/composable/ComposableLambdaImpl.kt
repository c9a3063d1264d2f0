package composable

/**
 * A composable lambda; same as [ComposableLambda].
 */
typealias ComposableLambdaImpl = ComposableLambda
