package ui

/**
 * Called with the adapter position of the item the user tapped.
 */
typealias ItemClickListenerView = (position: Int) -> Unit
