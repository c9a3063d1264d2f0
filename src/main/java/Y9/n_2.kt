package Y9

/** The kind of a Segment event (track, screen, alias, identify, group), under the name the plugins use. */
typealias n_2 = com.segment.analytics.kotlin.core.EventType
