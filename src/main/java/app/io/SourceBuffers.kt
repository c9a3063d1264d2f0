package app.io

import okio.BufferedSource
import okio.Source
import okio.buffer

/** Buffers okio sources for the decoders. */
object SourceBuffers {

    /** A buffered view of [source]; closing it closes [source]. */
    @JvmStatic
    fun buffer(source: Source): BufferedSource = source.buffer()
}
