package composition

/** The Compose composer, as the composables of the analytics and offer screens name it. */
typealias Composer = androidx.compose.runtime.Composer
