package flow

import kotlinx.coroutines.flow.Flow

/** A flow of values combined from several sources, emitting again each time one of them does. */
interface CombinedFlow : Flow<Any?>
