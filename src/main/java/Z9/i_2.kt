package Z9

/** When a Segment plugin runs on an event (before, enrichment, destination, after, utility). */
typealias i_2 = com.segment.analytics.kotlin.core.platform.Plugin.Type
