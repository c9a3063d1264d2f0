package schedulers

/** The shared dispatcher for blocking disk and network work, [scheduling.IoScheduler]. */
typealias IoScheduler = scheduling.IoScheduler
