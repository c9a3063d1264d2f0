package app.renvelio

import app.events.CollectionItem

/**
 * Holds the collection rows shown in the collections list and hands a tapped row to
 * [onItemAction].
 */
class CollectionsAdapter(
    /** Called with the row the user tapped; null while no screen listens. */
    var onItemAction: ((CollectionItem) -> Unit)? = null,
)
