package c0

/*
 * The composable lambda classes under the names the composer-level code of Im.ActivityIntents uses.
 */

typealias ComposableLambda = composable.ComposableLambda

typealias ComposableLambdas = composable.ComposableLambdas
