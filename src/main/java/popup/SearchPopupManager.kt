package popup

/**
 * Decides when to show the popup that asks to save the current search; it remembers the searches
 * it was shown for in [store].
 */
class SearchPopupManager(val store: SearchPopupStore) {

    /** Same as [store], as the reset of the user's data reads it. */
    val preferences: SearchPopupStore
        get() = store
}
