package app.composable

/** Makes composable lambdas inside composition. */
typealias ComposableLambdaFactory = composable.ComposableLambdas
