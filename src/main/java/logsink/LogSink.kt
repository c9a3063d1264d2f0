package logsink

import android.util.Log

/**
 * Destination of [LogEntry] values.
 */
fun interface LogSink {
    fun write(entry: LogEntry)
}

/**
 * Writes entries to logcat under [tag], at the priority matching their [LogKind].
 */
class LogcatSink(private val tag: String) : LogSink {
    override fun write(entry: LogEntry) {
        val priority = when (entry.kind) {
            LogKind.DEBUG -> Log.DEBUG
            LogKind.INFO -> Log.INFO
            LogKind.WARNING -> Log.WARN
            LogKind.ERROR -> Log.ERROR
        }
        Log.println(priority, tag, entry.text)
    }
}
