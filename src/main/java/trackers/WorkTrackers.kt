package trackers

/** The constraint trackers (battery, network, storage) that WorkManager schedules against. */
typealias WorkTrackers = androidx.work.impl.constraints.trackers.Trackers
