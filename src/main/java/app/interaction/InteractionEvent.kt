package app.interaction

/** A user interaction with a component (press, drag, focus, hover), as Compose emits it. */
typealias InteractionEvent = androidx.compose.foundation.interaction.Interaction
