package searches

/**
 * The dialog that asks to delete a saved search, as its positive button's click handler names it;
 * the project's [app.filter.SearchDeleteDialogFragment].
 */
typealias FilterAdapter = app.filter.SearchDeleteDialogFragment
