package app.media.adapters

import androidx.compose.ui.geometry.Size
import coil.compose.AsyncImagePainter
import kotlinx.coroutines.flow.MutableStateFlow

// The image painter calls of this package under the names its callers use.

/**
 * The sizes the painter is drawn at: Coil's painter keeps them in its own draw-size flow, which
 * its size resolver reads.
 */
@Suppress("UNCHECKED_CAST")
internal val AsyncImagePainter.f: MutableStateFlow<Size>
    get() = AsyncImagePainter::class.java.getDeclaredField("drawSize")
        .apply { isAccessible = true }
        .get(this) as MutableStateFlow<Size>
