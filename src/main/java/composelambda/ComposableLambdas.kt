package composelambda

/** Makes composable lambdas inside composition, as the offer and settings screens name it. */
typealias ComposableLambdas = composable.ComposableLambdas
