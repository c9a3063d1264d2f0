package app.handlers

/** A running registration of trigger URIs on [thread]; cancelling interrupts it. */
class TriggerJob(private val thread: Thread) {

    fun cancel() {
        thread.interrupt()
    }
}
