package app.delegate

/** A value computed on first use. */
typealias LazyDelegate<T> = Lazy<T>
