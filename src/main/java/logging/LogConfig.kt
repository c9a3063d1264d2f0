package logging

import logsink.LogSink
import logsink.LogcatSink

/**
 * Where subsystem log messages go, and whether debug messages are kept.
 */
object LogConfig {
    /** Receives every message that passes the [verbose] filter. */
    @JvmStatic
    var sink: LogSink = LogcatSink("Mivenia")

    /** When false, debug messages are dropped. */
    @JvmStatic
    var verbose: Boolean = false
}
