package flow

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that receives values of any type; implementations cast each value to what they
 * expect.
 */
interface FlowCollector2 : FlowCollector<Any?>
