package d0

/** Compose's saveable state registry, under the name the composer-level code uses. */
typealias j_2 = androidx.compose.runtime.saveable.SaveableStateRegistry
