package lazy

/** A value computed on first use and kept afterwards (Dagger's Lazy). */
typealias Lazy<T> = dagger.Lazy<T>
