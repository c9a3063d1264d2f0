/*
 * Loads emoji metadata by building a FontRequestEmojiCompatConfig for the request and passing each
 * load call on to that config's own metadata loader.
 */
package emoji

import android.content.Context
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import fonts.FontRequest

/** Loads the emoji font metadata from the downloadable font of [request]. */
class FontRequestLoader(context: Context, request: FontRequest) : EmojiCompat.MetadataRepoLoader {

    /**
     * The anonymous subclass makes the config's protected metadata loader reachable from here.
     */
    private val config = object : FontRequestEmojiCompatConfig(context, request) {
        val loader: EmojiCompat.MetadataRepoLoader
            get() = metadataRepoLoader
    }

    override fun load(loaderCallback: EmojiCompat.MetadataRepoLoaderCallback) {
        config.loader.load(loaderCallback)
    }
}
