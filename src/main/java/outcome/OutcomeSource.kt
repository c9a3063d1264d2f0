package outcome

/** Gives the label shown for a key, such as the text for a country code. */
interface OutcomeSource {

    /** The label for [key]; a default label when the key has none of its own. */
    fun labelFor(key: Any?): Any?
}
