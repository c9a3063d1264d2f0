package app.coroutines3

import channel.OverflowPolicy
import kotlin.coroutines.CoroutineContext

/**
 * A [SharedFlowHost] whose upstream is the single flow [flow].
 */
abstract class BindingFactory(
    capacity: Int,
    onBufferOverflow: OverflowPolicy,
    @JvmField val flow: flows.FlowSource,
    context: CoroutineContext,
) : SharedFlowHost(context, capacity, onBufferOverflow)
