package buffer

/** Okio's in-memory byte buffer, as the logging and text checks name it. */
typealias Buffer = okio.Buffer
