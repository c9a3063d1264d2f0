package app.work

/** WorkManager's processor, which runs the work and tells its listeners when a work has run. */
typealias WorkStateHolder = androidx.work.impl.Processor
