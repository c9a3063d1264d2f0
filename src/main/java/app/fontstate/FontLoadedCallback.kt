package app.fontstate

import androidx.compose.runtime.MutableState
import androidx.emoji2.text.EmojiCompat

/**
 * Waits for the emoji font to load and sets [loaded] to true once it has; a failed load leaves it
 * false. [owner] is the object that asked for the load.
 */
class FontLoadedCallback(
    private val loaded: MutableState<Boolean>,
    @JvmField val owner: Any?,
) : EmojiCompat.InitCallback() {

    override fun onInitialized() {
        loaded.value = true
    }
}
