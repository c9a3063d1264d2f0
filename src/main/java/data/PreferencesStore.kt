package data

/**
 * The user's preferences that change the search results screen; [changes] emits whenever one of
 * them is changed.
 */
interface PreferencesStore : preferencesapi.PreferencesStore {

    val changes: ChangeSignal

    /** Whether the results map shows the carousel of ads. */
    fun isMapCarouselEnabled(): Boolean
}
