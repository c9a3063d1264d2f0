package image

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size

/**
 * The image at [url], loaded over the network at its own size and cropped to fill [modifier]'s bounds; [placeholder]
 * shows while it loads and when it fails (previews pass a local drawable there). Once loaded, its size is the image's,
 * so a row that takes its children's intrinsic height (a message's images) is as tall as the image.
 */
@Composable
fun NetworkImage(url: String?, modifier: Modifier = Modifier, placeholder: Painter? = null) {
    Image(
        painter = rememberAsyncImagePainter(
            ImageRequest.Builder(LocalContext.current).data(url).size(Size.ORIGINAL).build(),
            placeholder = placeholder,
            error = placeholder,
        ),
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Crop,
    )
}
