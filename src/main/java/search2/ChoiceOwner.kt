package search2

/**
 * What a choice widget's values are: ids of listed items, or numbers.
 */
enum class ChoiceOwner {
    IDS,
    NUMERIC;

    /** The name the filter details give this kind of values: "ids" or "numeric". */
    val formatName: String
        get() = name.lowercase()

    /** Same as [formatName], as the filter state names it in its messages. */
    val value: String
        get() = formatName
}
