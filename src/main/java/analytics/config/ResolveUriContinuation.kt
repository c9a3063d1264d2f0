package analytics.config

import android.net.Uri
import deeplink.DeepLinkSource
import kotlinx.coroutines.CoroutineScope

// Coroutine block that resolves the uri; the uri must not be null when it runs.
fun DeepLinkSource.resolveUriBlock(uri: Uri?): suspend CoroutineScope.() -> Any? = {
    resolver.resolve(uri!!)
}
