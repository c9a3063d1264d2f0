package flows

/**
 * Flow collector that receives values of any type; same as [flow.FlowCollector2].
 */
interface FlowCollector2 : flow.FlowCollector2
