package app.listing

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImagePainter

/** The picture of a listing, loaded by Coil. */
object ListingImage {

    /**
     * The image of [painter] in [modifier]'s bounds, placed by [alignment] and scaled by
     * [contentScale]; it is decorative, so it has no content description.
     */
    @JvmStatic
    @Composable
    fun Image(modifier: Modifier, painter: AsyncImagePainter, alignment: Alignment, contentScale: ContentScale) {
        Image(
            painter = painter,
            contentDescription = null,
            modifier = modifier,
            alignment = alignment,
            contentScale = contentScale,
        )
    }
}
