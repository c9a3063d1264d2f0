package app.state

/** A state the screens write to and Compose reads, under the name the view state collectors use. */
typealias MutableStateHolder = runtime.MutableStateHolder
