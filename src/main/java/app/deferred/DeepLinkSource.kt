package app.deferred

import android.net.Uri
import datasource.DeferredLinkDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Only holds the data source; adds no behavior of its own.
 */
class DeepLinkSource(val adjustDeferredLinkDataSource: DeferredLinkDataSource) {

    /** The data source, under the name the main screen reads the deferred link through. */
    val resolver: DeferredLinkDataSource
        get() = adjustDeferredLinkDataSource

    /** Stores [uri], the link Adjust gave after install, as the deferred link; a null link is ignored. */
    fun setDeferredUri(uri: Uri?) {
        if (uri != null) {
            CoroutineScope(Dispatchers.IO).launch { adjustDeferredLinkDataSource.storeDeferredUri(uri) }
        }
    }
}
