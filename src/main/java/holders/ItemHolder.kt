package holders

import items.ItemSource

/** Holds the [source] that a list reads its items from. */
class ItemHolder(val source: ItemSource)
