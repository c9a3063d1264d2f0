package U1

import androidx.emoji2.text.EmojiCompat

/**
 * The delayed task [kind] selects. Kind 0 loads EmojiCompat once the first screen has resumed, as
 * EmojiCompatInitializer does, and only when EmojiCompat has been configured; no other kind has a
 * task to run.
 */
class l(val kind: Int) : Runnable {

    override fun run() {
        if (kind == 0 && EmojiCompat.isConfigured()) {
            EmojiCompat.get().load()
        }
    }
}
