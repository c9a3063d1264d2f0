package helpers

import androidx.compose.runtime.Composer

/**
 * Composite key hash updates of layout nodes written out by hand.
 */
object NodeHelpers {

    /**
     * Remembers [hash] and sets [value] on the current node through [setter]; the caller checks
     * first that the composer is inserting or remembers another hash.
     */
    @JvmStatic
    fun <T> updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: T.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter)
    }
}
