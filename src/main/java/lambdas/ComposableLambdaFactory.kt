package lambdas

import androidx.compose.runtime.Composer

/** Makes composable lambdas inside composition; see [composable.ComposableLambdaFactory]. */
object ComposableLambdaFactory {

    /**
     * The composable lambda remembered at this point of the composition, made on the first call
     * and updated to run [block] on later ones; its reads are tracked.
     */
    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambda {
        val remembered = composer.rememberedValue()
        if (remembered is ComposableLambda) {
            remembered.update(block)
            return remembered
        }
        val lambda = ComposableLambda(true, key, block)
        composer.updateRememberedValue(lambda)
        return lambda
    }
}
