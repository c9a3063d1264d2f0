package net

import okio.BufferedSource
import okio.ByteString.Companion.decodeHex
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset

/**
 * The characters of [source]: decoded in the charset its byte order mark names when it starts
 * with one (the mark itself is skipped), else in [charset]. The stream is opened on the first
 * read; closing the reader closes [source].
 */
class BomAwareReader(private val source: BufferedSource, private val charset: Charset) : Reader() {

    private var closed = false
    private var delegate: Reader? = null

    override fun read(cbuf: CharArray, off: Int, len: Int): Int {
        if (closed) {
            throw java.io.IOException("Stream closed")
        }
        val reader = delegate ?: InputStreamReader(source.inputStream(), readBomAsCharset()).also { delegate = it }
        return reader.read(cbuf, off, len)
    }

    override fun close() {
        closed = true
        delegate?.close() ?: source.close()
    }

    /** The charset of the byte order mark at the start of [source], skipping it; else [charset]. */
    private fun readBomAsCharset(): Charset {
        for ((bom, bomCharset) in BOMS) {
            if (source.rangeEquals(0, bom)) {
                source.skip(bom.size.toLong())
                return bomCharset
            }
        }
        return charset
    }

    private companion object {
        /** The byte order marks, the 4-byte UTF-32 ones before the UTF-16 ones they start like. */
        val BOMS = listOf(
            "efbbbf".decodeHex() to Charsets.UTF_8,
            "0000feff".decodeHex() to Charset.forName("UTF-32BE"),
            "fffe0000".decodeHex() to Charset.forName("UTF-32LE"),
            "feff".decodeHex() to Charsets.UTF_16BE,
            "fffe".decodeHex() to Charsets.UTF_16LE,
        )
    }
}
