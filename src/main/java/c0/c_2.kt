package c0

import androidx.compose.runtime.Composer

/** Makes composable lambdas inside composition, under the renamed name the composer-level code uses. */
object c_2 {

    /**
     * The composable lambda remembered at this point of the composition, made on the first call
     * and updated to run [block] on later ones; its reads are tracked.
     */
    @JvmStatic
    fun c(key: Int, block: Any, composer: Composer): b_2 {
        val remembered = composer.rememberedValue()
        if (remembered is b_2) {
            remembered.update(block)
            return remembered
        }
        val lambda = b_2(true, key, block)
        composer.updateRememberedValue(lambda)
        return lambda
    }
}
