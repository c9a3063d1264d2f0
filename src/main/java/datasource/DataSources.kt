package datasource

import android.content.Context
import app.delegate.BatchSizer
import app.locality.recent.RecentLocalityStore

/** The local sources of the locality screens. */
object DataSources {

    /**
     * The localities recently searched, kept on the device of [context]; [batchSizer] (built with
     * 20) gives the dispatcher its reads and writes run on.
     */
    @JvmStatic
    fun create(context: Context, batchSizer: BatchSizer): RecentLocalityStore =
        RecentLocalityStore(context.applicationContext, batchSizer)
}
