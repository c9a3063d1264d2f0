package mappers

import search4.SavedSearch2

/**
 * Maps the items of a home list to the cards it shows; [kind] is the list's number: 11 recent and
 * 13 saved searches (only the searches a card can show are kept), 12 recent, 14 saved and
 * 15 last ads (the ads as they are).
 */
class CardMapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(items: Any?): Any? {
        val list = (items as? List<*>).orEmpty()
        return when (kind) {
            11, 13 -> list.filterIsInstance<SavedSearch2>()
            12, 14, 15 -> list.filterNotNull()
            else -> throw IllegalArgumentException("Unknown home card list $kind")
        }
    }
}
