package flows

/**
 * Cold source of values that sends them to a collector when collected; same as
 * [flow.FlowSource].
 */
interface FlowSource : flow.FlowSource
