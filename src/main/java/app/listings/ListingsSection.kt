package app.listings

/**
 * A titled section of listings; a tap on an entry gives onEntryClick the entry (an EntryAction,
 * kept as Any so that sections built from Java can hand any callback object).
 */
class ListingsSection(val title: String, val entries: List<Any?>, val onEntryClick: Any?)
