package composition

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

/**
 * Policies the compiled composables pass when they create state.
 */
object ComposerMarker {

    /** Treats two values as the same when they are equal by equals. */
    @JvmField
    val equalityPolicy: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
