package app.interaction

/** The start of a drag on a component. */
typealias DragInteraction = androidx.compose.foundation.interaction.DragInteraction.Start
