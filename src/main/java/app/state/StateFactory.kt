package app.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf

/** Builds snapshot states. */
object StateFactory {

    /** A state holding [value] at first; [policy] decides when a write counts as a change. */
    @JvmStatic
    fun <T> create(value: T, policy: SnapshotMutationPolicy<T>): MutableState<T> = mutableStateOf(value, policy)
}
