package app.emoji

/** The span that draws one emoji from the emoji font in place of its characters. */
typealias MetadataSpan = androidx.emoji2.text.TypefaceEmojiSpan
