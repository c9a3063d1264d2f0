package app.interaction

/** The start of a focus on a component. */
typealias FocusInteraction = androidx.compose.foundation.interaction.FocusInteraction.Focus
