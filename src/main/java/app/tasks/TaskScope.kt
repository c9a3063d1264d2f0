package app.tasks

/** The scope a background task runs in. */
typealias TaskScope = kotlinx.coroutines.CoroutineScope
