package app.inject

/**
 * A dependency created on its first [dagger.Lazy.get] and kept afterwards, as the component hands
 * the ad repository its sync scheduler (Dagger's Lazy).
 */
typealias LazyProvider<T> = dagger.Lazy<T>
