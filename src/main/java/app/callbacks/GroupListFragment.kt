package app.callbacks

/**
 * The screen listing the groups of an expandable selection, with the save button below them: the same
 * screen as [ExpandableSelectionFragment].
 */
typealias GroupListFragment = ExpandableSelectionFragment
