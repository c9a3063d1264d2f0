package x

import androidx.compose.runtime.Composer

/**
 * Composite key hash update of a layout node, as [HashUtils.updateCompositeKeyHash].
 */
object p_2 {

    @JvmStatic
    fun <T> k(hash: Int, composer: Composer, value: Int, setter: T.(Int) -> Unit) =
        HashUtils.updateCompositeKeyHash(hash, composer, value, setter)
}
