package app.emoji

/** The process-wide emoji font loader; [EmojiLoader.get] returns it once it was set up. */
typealias EmojiLoader = androidx.emoji2.text.EmojiCompat
