package app.actions

/** What a tap on an entry of a list does with the entry. */
typealias EntryAction = (Any?) -> Unit
