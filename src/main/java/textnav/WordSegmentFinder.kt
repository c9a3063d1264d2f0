package textnav

/** Finds the word boundaries around an offset of a text; -1 when there is none in that direction. */
interface WordSegmentFinder {

    fun nextWordStart(offset: Int): Int

    fun nextWordEnd(offset: Int): Int

    fun previousWordStart(offset: Int): Int

    fun previousWordEnd(offset: Int): Int
}
