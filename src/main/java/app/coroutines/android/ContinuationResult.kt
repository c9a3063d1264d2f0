package app.coroutines.android

/** The dispatcher a waiting continuation is resumed on without a further dispatch. */
typealias ContinuationResult = kotlinx.coroutines.CoroutineDispatcher
