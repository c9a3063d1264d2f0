package app.locale

/** Keeps the recent suggestions in the app's locale, under the name the deeplink screen's factory uses. */
typealias LocaleResolver = app.locality.recent.RecentSuggestionHandler
