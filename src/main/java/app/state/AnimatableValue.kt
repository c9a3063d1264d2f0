package app.state

/** A value Compose reads and recomposes on when it changes. */
typealias AnimatableValue<T> = androidx.compose.runtime.State<T>
