package app.interaction

/** The end of a drag; it names the drag it ends. */
typealias DragRelease = androidx.compose.foundation.interaction.DragInteraction.Stop
