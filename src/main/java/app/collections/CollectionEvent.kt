package app.collections

/**
 * One-off outcome of an action on a collection, handled once by the collection screen.
 */
sealed interface CollectionEvent

/** The collection was duplicated. */
data object CollectionCopied : CollectionEvent

/** The action on the collection failed. */
data object CollectionFailed : CollectionEvent

/** The collection was deleted. */
data object CollectionDeleted : CollectionEvent

/** The collection was removed and the screen leaves it. */
data object CollectionRemoved : CollectionEvent

/** A collection, for example a newly created one, was chosen; [collectionId] identifies it. */
data class CollectionSelected(val collectionId: String) : CollectionEvent
