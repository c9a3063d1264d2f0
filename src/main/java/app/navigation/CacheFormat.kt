package app.navigation

/** The cache format marker, under the name the deep link site filter takes. */
typealias CacheFormat = app.ui.compose.CacheFormat
