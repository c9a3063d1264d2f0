package app.animation

import androidx.compose.runtime.snapshots.Snapshot

/** The state snapshot the state syncs read in. */
object ParamsMapper {
    /** The snapshot of the calling thread (the global one outside any other). */
    val shared: Snapshot
        get() = Snapshot.current
}
