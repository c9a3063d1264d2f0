package app.messaging.thread

/**
 * The fixed settings of the thread screen: how many messages a page loads and how long the
 * screen's state flows stay active without collectors.
 */
object ThreadDefaults {

    /** Messages loaded by each page of the thread. */
    const val PAGE_SIZE = 20

    /** How long (ms) the screen's state flows keep running after the last collector leaves. */
    const val STOP_TIMEOUT_MILLIS = 3000L
}
