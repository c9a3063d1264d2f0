package workimpl

/** Hands the eligible work specs of the database to the schedulers, under the name the callers use. */
typealias WorkCleaner = androidx.work.impl.Schedulers
