package app.emoji

/**
 * Called by the emoji scan of a text for each emoji the font knows, then asked for what the scan
 * built.
 */
interface EmojiHandler {

    /**
     * [sequence] holds an emoji from [start] to [end] (exclusive) described by [metadata]; returns
     * whether the scan goes on to the next emoji.
     */
    fun onEmoji(sequence: CharSequence, start: Int, end: Int, metadata: EmojiMetadata): Boolean

    /** What the scan built, such as the text with its emoji spans; null when nothing was built. */
    fun result(): Any?
}
