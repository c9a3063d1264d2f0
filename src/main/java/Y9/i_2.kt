package Y9

/** Segment's analytics client, under the name the plugins use. */
typealias i_2 = com.segment.analytics.kotlin.core.Analytics
