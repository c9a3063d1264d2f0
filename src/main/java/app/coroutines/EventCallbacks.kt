package app.coroutines

/** Told of each event written to an event log and of the changes of the session it runs in. */
interface EventCallbacks {

    /** An event was logged at [time] (milliseconds), with its [message] if any. */
    fun onEventLogged(time: Long, message: String?)

    fun onSessionStart()

    fun onSessionPause()

    fun onSessionEnd()
}
