package app.interaction

/** The end of a focus; it names the focus it ends. */
typealias FocusRelease = androidx.compose.foundation.interaction.FocusInteraction.Unfocus
