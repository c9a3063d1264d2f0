package ads

/**
 * The localized strings and number formats the property mapping uses, under the name it imports:
 * [app.summary.LocalizedFormatter], as [app.ads.AdHelper] is.
 */
typealias AdHelper = app.summary.LocalizedFormatter
