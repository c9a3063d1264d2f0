package app.savesearch

/**
 * The info panels of the save search sheet.
 */
enum class EditSearchInfo {
    ALERTS,
    ACTIVE_SEARCH
}
