package worklog

import androidx.work.Logger

/**
 * Log tags of the background work, prefixed and shortened as the work library does.
 */
object WorkLogger {

    @JvmStatic
    fun tagWithPrefix(tag: String): String = Logger.tagWithPrefix(tag)
}
