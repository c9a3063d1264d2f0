package composable

import androidx.compose.runtime.Composer

/**
 * Makes composable lambdas inside composition; same as [ComposableLambdaFactory].
 */
object ComposableLambdas {

    /** See [ComposableLambdaFactory.composableLambda]. */
    @JvmStatic
    fun remember(key: Int, block: Any, composer: Composer): ComposableLambda =
        ComposableLambdaFactory.composableLambda(key, block, composer)

    /** See [ComposableLambdaFactory.composableLambda]. */
    @JvmStatic
    fun rememberLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        ComposableLambdaFactory.composableLambda(key, block, composer)
}
