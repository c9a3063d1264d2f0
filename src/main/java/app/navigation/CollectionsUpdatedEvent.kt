package app.navigation

/**
 * The collections were synced; [added] when the ad was added to some, [deleted] when the ad is in
 * a collection after the sync (true after an add).
 */
data class CollectionsUpdatedEvent(val added: Boolean, val deleted: Boolean) : NavigationAction
