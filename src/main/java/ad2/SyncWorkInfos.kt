package ad2

import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Future

/*
 * How the ad repository reads the state of the ad sync: the work infos of the unique work the sync
 * scheduler enqueues under "Sync.Name", waited for through their future.
 */

/** The work infos of the unique ad sync work ("Sync.Name"), newest chain first as WorkManager lists them. */
fun WorkManager.syncWorkInfos(): ListenableFuture<List<WorkInfo>> = getWorkInfosForUniqueWork("Sync.Name")

/** This pending result as a plain future, whose get() blocks until the result is there. */
val <T : Any> ListenableFuture<T>.future: Future<T>
    get() = this

/** The state of this unit of work (its [WorkInfo.state]), as the repository reads the sync's status. */
val WorkInfo.status: WorkInfo.State
    get() = state
