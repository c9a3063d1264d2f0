package app.flow

/**
 * Settable state that can be observed as a flow; same as [flow.EventFlow].
 */
interface EventFlow : flow.EventFlow
