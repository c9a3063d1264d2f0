package delegates

/** A value created on first use and kept afterwards. */
typealias LazyDelegate<T> = Lazy<T>
