package search2

/**
 * What a choice widget's values are: ids of listed items, or numbers.
 */
enum class ChoiceOwner {
    IDS,
    NUMERIC
}
