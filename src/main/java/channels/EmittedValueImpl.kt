package channels

import kotlinx.coroutines.flow.FlowCollector

/**
 * Sends the produced values straight to [collector].
 */
class EmittedValueImpl(@JvmField val collector: FlowCollector<Any?>) : EmittedValue
