package snapshots;

import androidx.compose.runtime.snapshots.Snapshot;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Suspends and restores the read observation of the current thread's snapshot, as
 * Snapshot.withoutReadObservation does around its block. Written in Java because these calls of
 * the Compose runtime are published for inlining only.
 */
public final class TrackerRegistry {

    private TrackerRegistry() {
    }

    /** The snapshot of the current thread, or null outside any. */
    public static Snapshot currentSnapshot() {
        return Snapshot.Companion.getCurrentThreadSnapshot();
    }

    /** Makes a snapshot without read observation current over {@code snapshot}; returns it. */
    public static Snapshot enterUnobserved(Snapshot snapshot) {
        return Snapshot.Companion.makeCurrentNonObservable(snapshot);
    }

    /**
     * Ends the snapshot {@code unobserved} that {@link #enterUnobserved} made and makes
     * {@code snapshot} current again, with its read {@code observer}.
     */
    public static void exitUnobserved(Snapshot snapshot, Snapshot unobserved, Function1<Object, Unit> observer) {
        Snapshot.Companion.restoreNonObservable(snapshot, unobserved, observer);
    }
}
