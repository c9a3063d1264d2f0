package events

/** Something that happened to an item of a list (shown, clicked, ...), told with the item's position. */
interface ItemEvent
