package events

/**
 * An event one component hands to another through an [EventDispatcher].
 */
interface DispatchedEvent
