package batching

/**
 * Holds analytics events until [capacity] of them are gathered and they are sent together.
 */
class EventBuffer(val capacity: Int)
