package work

/** The runner of one piece of work in WorkManager's processor. */
typealias FeatureSource = androidx.work.impl.WorkerWrapper
