package support

import androidx.compose.runtime.Composer

/**
 * Writes the compound key hash to the layout node being composed.
 */
object KeyHashUpdater {

    /**
     * Remembers [value] and applies [keyHash] to the current node with [setter]; called when the
     * node is inserted or its remembered key hash changed.
     */
    @JvmStatic
    fun update(value: Int, composer: Composer, keyHash: Int, setter: Any.(Int) -> Unit) {
        NodeUpdates.applyKeyHash(value, composer, keyHash, setter)
    }
}
