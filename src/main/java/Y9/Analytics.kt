package Y9

import com.segment.analytics.kotlin.core.reportInternalError

/** Segment's analytics client, under the name the batch upload code uses. */
typealias Analytics = com.segment.analytics.kotlin.core.Analytics

/** Reporting of the analytics SDK's own failures. */
object AnalyticsErrors {

    /** Reports [error] as an internal error of the analytics SDK (logged, and counted when enabled). */
    @JvmStatic
    fun report(analytics: com.segment.analytics.kotlin.core.Analytics.Companion, error: Throwable) = analytics.reportInternalError(error)
}
