package composition

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy

/**
 * Composer-level operations of the compiled composables: node updates and state creation.
 */
object ComposeOps {

    /**
     * Sets [value] on the node being composed with [block], when the node is new or the value
     * differs from the one remembered at the last composition.
     */
    @JvmStatic
    fun <T, V> set(composer: androidx.compose.runtime.Composer, value: V, block: T.(V) -> Unit) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block)
        }
    }

    /** A new snapshot state holding [value], compared with [policy]. */
    @JvmStatic
    fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T>): MutableState<T> =
        androidx.compose.runtime.mutableStateOf(value, policy)
}
