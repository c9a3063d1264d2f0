package lambdas

/** A composable lambda, as the crossfade, popup and layout helpers name it. */
typealias ComposableBlock = composable.ComposableLambda
