package crashreports

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The crash reporter's background threads: [executor] runs its general work (sending reports),
 * [diskWriteWorker] its writes to the log and report files, one at a time and in order.
 */
class CrashWorkers(
    @JvmField val executor: ExecutorService = Executors.newSingleThreadExecutor(),
    @JvmField val diskWriteWorker: ExecutorService = Executors.newSingleThreadExecutor(),
)
