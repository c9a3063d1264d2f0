// Stand-in for Firebase Remote Config's realtime client (ConfigRealtimeHandler). The realtime
// stream can't be opened from this build, so the client keeps its listeners but never connects and
// never tells them of an update.
package remoteconfig

import android.content.Context
import appinit.AppInstance
import installations.InstallationsApi
import java.util.concurrent.ScheduledExecutorService

/**
 * Streams config updates to [listeners] (the set is shared with the owner, so listeners added
 * there reach this client). Connecting is not possible here, so no update is ever delivered.
 */
class RealtimeClient(
    private val app: AppInstance?,
    private val installations: InstallationsApi?,
    private val fetchHandler: FetchHandler?,
    private val activatedCache: ConfigCache?,
    private val context: Context?,
    private val listeners: MutableSet<Any>,
    private val metadata: ConfigMetadata?,
    private val executor: ScheduledExecutorService?,
)
