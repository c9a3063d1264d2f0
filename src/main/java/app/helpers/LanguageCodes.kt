package app.helpers

/** Language of the app as trackers send it, [LocaleProvider]. */
typealias LanguageCodes = LocaleProvider
