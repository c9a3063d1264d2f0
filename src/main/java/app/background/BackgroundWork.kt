package app.background

/** Work running in the background that the user can stop, for example from a cancel button. */
interface BackgroundWork {

    /** Stops the work; calling it again, or after the work is done, does nothing. */
    fun cancel()
}
