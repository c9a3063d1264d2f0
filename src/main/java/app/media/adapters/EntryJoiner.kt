package app.media.adapters

/**
 * Joins map entries as key=value pairs with [separator] between entries, as
 * [AdRepository.appendEntries] writes them.
 */
class EntryJoiner(val separator: String) {

    companion object {
        /** Text of one key or value: character sequences as they are, anything else by toString, null as "null". */
        @JvmStatic
        fun encode(part: Any?): CharSequence = part as? CharSequence ?: part.toString()
    }
}
