package events

/** Holds one value, as a store keeps its current state. */
class EventBox(val value: Any?)
