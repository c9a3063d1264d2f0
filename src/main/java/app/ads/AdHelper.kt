package app.ads

/**
 * The localized strings and number formats the ad mapping uses: [app.summary.LocalizedFormatter].
 */
typealias AdHelper = app.summary.LocalizedFormatter
