package app.interaction

/** The start of a press on a component. */
typealias PressInteraction = androidx.compose.foundation.interaction.PressInteraction.Press
