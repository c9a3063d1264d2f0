package app.state

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

/** The default mutation policy of snapshot states. */
object EmptyMarker {

    /** A write is a change only when the new value is not equal (==) to the old one. */
    @JvmStatic
    val policy: SnapshotMutationPolicy<Boolean>
        get() = structuralEqualityPolicy()
}
