package composelambdas

/**
 * Makes composable lambdas inside composition; same as [composable.ComposableLambdaFactory].
 */
typealias ComposableLambdaFactory = composable.ComposableLambdaFactory
