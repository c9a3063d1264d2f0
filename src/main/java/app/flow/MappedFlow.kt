package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The values of [upstream] as the picker lists hand them on; [kind] picks the mapping. Kind 2 is
 * the picker's second list: its values pass unchanged, in order. (The messaging threads' paged
 * mapping is [app.flows.MappedFlow].)
 */
class MappedFlow<T>(
    private val upstream: Flow<T>,
    private val kind: Int,
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        when (kind) {
            2 -> upstream.collect(collector)
            else -> throw IllegalArgumentException("No mapped flow of kind $kind")
        }
    }
}
