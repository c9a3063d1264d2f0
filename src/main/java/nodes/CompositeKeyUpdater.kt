package nodes

import androidx.compose.runtime.Composer

/**
 * Composite key hash updates of layout nodes written out by hand.
 */
object CompositeKeyUpdater {

    /** Remembers [hash] and sets [value] on the current node through [setter], as [x.HashUtils.updateCompositeKeyHash]. */
    @JvmStatic
    fun <T> update(hash: Int, composer: Composer, value: Int, setter: T.(Int) -> Unit) =
        x.HashUtils.updateCompositeKeyHash(hash, composer, value, setter)
}
