package injection

/**
 * A component that events are addressed to; an [events.EventDispatcher] delivers them for it.
 */
interface EventTarget
