package app.data

/**
 * Cold source of values that sends them to a collector when collected; same as
 * [flow.FlowSource].
 */
typealias FlowSource = flow.FlowSource
