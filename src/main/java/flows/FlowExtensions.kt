package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull as flowFirstOrNull

/**
 * The first value this flow emits, or null when it completes without one.
 */
suspend fun <T> Flow<T>.firstOrNull(): T? = flowFirstOrNull()
