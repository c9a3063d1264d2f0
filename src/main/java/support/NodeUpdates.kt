package support

import androidx.compose.runtime.Composer

/**
 * Updates of the layout node being composed.
 */
object NodeUpdates {

    /**
     * Remembers [value] and writes [keyHash] to the current node with [setter]; called when the
     * node is inserted or its remembered key hash changed.
     */
    @JvmStatic
    fun applyKeyHash(value: Int, composer: Composer, keyHash: Int, setter: Any.(Int) -> Unit) {
        composer.updateRememberedValue(value)
        composer.apply(keyHash, setter)
    }
}
