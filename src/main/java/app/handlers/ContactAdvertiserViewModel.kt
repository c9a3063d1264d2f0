package app.handlers

/** The worker a measurement part runs on; [ensureReady] checks that the call runs on it. */
interface ContactAdvertiserViewModel {
    fun ensureReady()
}
