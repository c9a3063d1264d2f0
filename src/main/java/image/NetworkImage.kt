package image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/**
 * The image at [url], loaded over the network and cropped to fill [modifier]'s bounds; [placeholder]
 * shows while it loads and when it fails (previews pass a local drawable there).
 */
@Composable
fun NetworkImage(url: String?, modifier: Modifier = Modifier, placeholder: Painter? = null) {
    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = modifier,
        placeholder = placeholder,
        error = placeholder,
        contentScale = ContentScale.Crop,
    )
}
