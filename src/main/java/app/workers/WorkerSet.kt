package app.workers

import java.util.concurrent.ExecutorService

/** The background threads of crash reporting: [diskWrite] writes the metadata files in order. */
class WorkerSet(@JvmField val diskWrite: ExecutorService)
