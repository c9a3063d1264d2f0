package state

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

/** The policies that decide when a write to a snapshot state counts as a change. */
object EqualityPolicies {

    /** A write is a change only when the new value is not equal (==) to the old one. */
    @JvmStatic
    val structural: SnapshotMutationPolicy<Any?>
        get() = structuralEqualityPolicy()
}
