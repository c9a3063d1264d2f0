package app.helpers

/** Language of the app as requests send it, [LocaleProvider]. */
typealias WebUtils = LocaleProvider
