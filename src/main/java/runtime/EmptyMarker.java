package runtime;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * The snapshot policy of the app's state holders: writing a value equal to the current one is not
 * a change, so it does not trigger recomposition.
 */
public final class EmptyMarker {

    public static final SnapshotMutationPolicy<Object> instance = SnapshotStateKt.structuralEqualityPolicy();

    /** Same as {@link #instance}. */
    public static final SnapshotMutationPolicy<Object> DEFAULT_POLICY = instance;

    private EmptyMarker() {
    }
}
