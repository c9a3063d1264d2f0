package app.filter

/** The dialog that asks to confirm deleting a search, under the name the list collector uses. */
typealias DeleteSearchDialog = SearchDeleteDialogFragment

/** The dialog that asks to confirm deleting a search, under the name the edit screen uses. */
typealias DeleteSearchDialogFragment = SearchDeleteDialogFragment
