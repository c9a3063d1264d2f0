package app.callbacks

/** What a tap on a list item does with the item's model. */
typealias ItemClickCallback = (Any?) -> Unit
