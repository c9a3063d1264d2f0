package app.data

/**
 * Cold source of values that sends them to a collector when collected: a kotlinx flow, as the
 * chat screen hands its message flow over.
 */
typealias FlowSource = kotlinx.coroutines.flow.Flow<Any?>
