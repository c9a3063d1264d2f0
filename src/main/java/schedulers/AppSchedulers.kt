package schedulers

/** The application's shared executors, under the name the location code gives them. */
typealias AppSchedulers = scheduling.AppSchedulers
