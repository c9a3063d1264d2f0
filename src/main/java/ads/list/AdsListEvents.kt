package ads.list

/*
 * One-shot events of the saved ads list, carried by the view model's event flow and reset to
 * [ConsumedEvent] once the screen has handled them.
 */

/** The collection could not be deleted: the screen tells the user and refreshes. */
object NavigationEvent : AdsListItem

/** The last event was handled; the screen does nothing for it. */
object ConsumedEvent : AdsListItem

/** The list is left: the screen navigates away from it. */
object ViewEventListener : AdsListItem

/**
 * The events as the collection actions name them.
 */
object UiEvent {

    /** A collection change is running. */
    object Loading : AdsListItem

    /** The collection change failed. */
    val EmptyNavigationEvent: AdsListItem
        get() = NavigationEvent

    /** The collection [collectionName] was deleted. */
    fun CollectionDeleted(collectionName: String?): AdsListItem = ads.list.CollectionDeleted(collectionName.orEmpty())
}
