package app.analytics2

/**
 * Same as the map shortcut that started a search.
 */
typealias SearchCallback = ad.detail2.MapShortcutEntryPoint
