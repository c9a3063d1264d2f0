package events

/** An event that a screen's UI sends to its state holder. */
interface UiEvent
