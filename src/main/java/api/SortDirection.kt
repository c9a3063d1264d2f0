package api

/**
 * Direction of a sort, sent as "DESC" or "ASC".
 */
enum class SortDirection {
    DESC,
    ASC,
}
