/*
 * Builds a suspend block that shuts down the image cache holder's image loader.
 */
package startup

import images.ImageCacheHolder
import kotlinx.coroutines.CoroutineScope

fun closeSessionLambda(holder: ImageCacheHolder): suspend CoroutineScope.() -> Unit = {
  holder.provider.imageLoader.shutdown()
}
