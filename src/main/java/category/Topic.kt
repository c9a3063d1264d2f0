package category

/**
 * What is wrong with an ad, as chosen by the user who reports it.
 */
enum class Topic {
    OCCUPIED,
    FAKE,
    ERROR,
    WRONG_CATEGORY,
    OTHERS,
}
