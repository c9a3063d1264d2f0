package U1

/** A span of text removed whole or not at all (an emoji drawn from several characters). */
typealias AtomicSpan = androidx.emoji2.text.EmojiSpan
