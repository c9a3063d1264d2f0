package app.handlers

/**
 * The kinds of storage the user gives analytics consent for, in the order their sources are
 * written in the consent string.
 */
enum class NavigationEvent {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION,
}
