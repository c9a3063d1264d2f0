package app.di

/** A dependency created on first use. */
typealias LazyDelegate<T> = Lazy<T>
