package app.segment

/** The Segment analytics client. */
typealias Analytics = com.segment.analytics.kotlin.core.Analytics
