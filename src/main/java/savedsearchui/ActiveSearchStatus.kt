package savedsearchui

/**
 * Whether a saved search runs as an active search: on, off, or not possible for this search.
 */
enum class ActiveSearchStatus {
    ENABLED,
    DISABLED,
    NOT_ELIGIBLE
}
