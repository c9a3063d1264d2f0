package app.flow

/** The dispatcher a delayed continuation is resumed on, without a further dispatch. */
typealias FlowEvent = kotlinx.coroutines.CoroutineDispatcher
