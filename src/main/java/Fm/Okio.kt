package Fm

import okio.Buffer
import okio.BufferedSink
import okio.ByteString

/*
 * Okio's classes under the names the app's code uses.
 */

typealias l = ByteString

typealias ByteString2 = ByteString

/** Writes text encoded in UTF-8. */
fun BufferedSink.E(text: String): BufferedSink = writeUtf8(text)

/** Writes the low 8 bits of byte. */
fun BufferedSink.u(byte: Int): BufferedSink = writeByte(byte)

/** The sink's own buffer; what is written there is sent when the sink is flushed or emits. */
fun BufferedSink.f(): Buffer = buffer

/** The number of bytes in the buffer. */
val Buffer.b: Long
    get() = size

/** Discards every byte in the buffer. */
fun Buffer.h() = clear()
