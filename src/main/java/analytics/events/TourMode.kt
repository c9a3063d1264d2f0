package analytics.events

/** The visit mode chosen in a visit request, as the analytics labels name it. */
typealias TourMode = FilterKey
