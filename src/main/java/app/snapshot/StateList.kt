package app.snapshot

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.snapshots.SnapshotStateList

/** The interactions currently in progress on a component, observed by Compose. */
typealias StateList = SnapshotStateList<Interaction>
