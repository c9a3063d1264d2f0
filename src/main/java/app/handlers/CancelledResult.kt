package app.handlers

/** The outcome of a measurement step that was called off before it ran; [reason] says why. */
interface CancelledResult {
    val reason: String?
}
