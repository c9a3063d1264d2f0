package app.bytes

/** An immutable run of bytes, such as the encoded form of one JSON name. */
typealias ByteChunk = okio.ByteString
