package image

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.request.ImageRequest

/** Images loaded over the network, for code that passes the composer itself. */
object RemoteImage {

    /**
     * The image of [request] in [modifier]'s bounds, scaled by [contentScale] (to fit when none
     * is given, or when bit 2 of [defaults] leaves it out).
     */
    @JvmStatic
    fun remoteImage(request: ImageRequest, modifier: Modifier, contentScale: ContentScale?, composer: Composer, changed: Int, defaults: Int) {
        val scale = if (defaults and 4 != 0 || contentScale == null) ContentScale.Fit else contentScale
        val body: @Composable () -> Unit = {
            AsyncImage(model = request, contentDescription = null, modifier = modifier, contentScale = scale)
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
