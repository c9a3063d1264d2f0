package gallery

/**
 * Told when the gallery moves to another item; same as [OnItemChangeListener].
 */
typealias OnItemChangeListenerView = OnItemChangeListener
