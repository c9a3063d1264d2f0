package app.runs

import app.bytes.ByteChunk
import okio.Options

/** Builds the okio selectors a JSON reader matches names and string values against. */
object SelectorFactory {

    /**
     * The selector of [chunks], each the encoded form of one expected name; a match gives the
     * index of the chunk. Every entry must be set.
     */
    @JvmStatic
    fun selectorOf(chunks: Array<ByteChunk?>): Options =
        Options.of(*Array(chunks.size) { index -> requireNotNull(chunks[index]) { "Chunk $index is not set" } })
}
