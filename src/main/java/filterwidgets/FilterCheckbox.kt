package filterwidgets

/** The "any value" checkbox of a filter; checking it leaves out every other box of the group. */
typealias FilterCheckbox = it.mivenia.android.filters.presentation.widget.AnyValueCheckboxButton
