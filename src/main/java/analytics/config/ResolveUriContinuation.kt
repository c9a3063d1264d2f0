package analytics.config

import android.net.Uri
import deeplink.DeepLinkSource
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Coroutine block that resolves the uri; the uri must not be null when it runs.
fun DeepLinkSource.resolveUriBlock(uri: Uri?): suspend CoroutineScope.() -> Any? = {
    resolver.resolve(uri!!)
}

/**
 * Resolves [uri] through [source]'s resolver when run, as [resolveUriBlock] does; the completion
 * given by launch sites built like a suspend lambda is not kept.
 */
class ResolveUriContinuation(
    private val source: DeepLinkSource,
    private val uri: Uri?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = source.resolveUriBlock(uri)(scope)
}
