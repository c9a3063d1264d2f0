package app.callbacks3

import androidx.compose.runtime.snapshots.SnapshotStateList

/** The states currently shown by an animated content switch, observed by Compose. */
typealias StateList = SnapshotStateList<Any?>
