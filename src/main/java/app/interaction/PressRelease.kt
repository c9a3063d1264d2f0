package app.interaction

/** The end of a press; it names the press it ends. */
typealias PressRelease = androidx.compose.foundation.interaction.PressInteraction.Release
