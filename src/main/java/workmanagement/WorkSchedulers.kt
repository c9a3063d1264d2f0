package workmanagement

/** Hands the eligible work of the database to WorkManager's schedulers. */
typealias WorkSchedulers = androidx.work.impl.Schedulers
