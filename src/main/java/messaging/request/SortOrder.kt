package messaging.request

/**
 * Sort direction of a list request; sent as the lowercase name.
 */
enum class SortOrder {
    ASC,
    DESC,
}
