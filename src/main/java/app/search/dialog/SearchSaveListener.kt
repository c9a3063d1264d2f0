package app.search.dialog

/**
 * Listener of the save search dialog.
 */
interface SearchSaveListener {

    /** The user asked to save the search. */
    fun onSaveRequested()

    /** The preview of the search was closed. */
    fun onPreviewClosed()
}
