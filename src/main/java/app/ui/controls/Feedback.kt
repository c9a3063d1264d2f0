package app.ui.controls

/**
 * A confirmation shown to the user in a feedback sheet; same as [feedback.Feedback].
 */
typealias Feedback = feedback.Feedback
