package streams

/** An input stream that keeps the read error of the stream it wraps instead of losing it. */
typealias PassthroughStream = com.bumptech.glide.util.ExceptionPassthroughInputStream
