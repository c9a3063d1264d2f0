package items

/** The source that a list reads its items from. */
interface ItemSource
