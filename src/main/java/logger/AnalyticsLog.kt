package logger

import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.platform.plugins.logger.LogKind
import com.segment.analytics.kotlin.core.platform.plugins.logger.log as segmentLog

/** Logs [message] through the analytics instance's loggers (Segment's Analytics.log). */
fun Analytics.log(message: String, kind: LogKind = LogKind.DEBUG) {
    segmentLog(message, kind)
}
