package app.interaction

/** The end of a hover; it names the hover it ends. */
typealias HoverRelease = androidx.compose.foundation.interaction.HoverInteraction.Exit
