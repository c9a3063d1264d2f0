package lambdas

/** Makes composable lambdas inside composition, as the crossfade and screen helpers name it. */
typealias ComposableBlocks = composable.ComposableLambdas
