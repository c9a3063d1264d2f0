package app.navigation

/**
 * The collections were synced; [added] when some were added, [deleted] when some were removed.
 */
data class CollectionsUpdatedEvent(val added: Boolean, val deleted: Boolean) : NavigationAction
