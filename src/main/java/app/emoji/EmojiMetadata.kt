package app.emoji

/** What the emoji font knows of one emoji: its glyph id, size and whether the system draws it. */
typealias EmojiMetadata = androidx.emoji2.text.TypefaceEmojiRasterizer
