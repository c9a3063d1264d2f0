package preferences

/**
 * The app's country and language preferences, as the profile screen names them: the helper that
 * keeps them, [app.helpers.CountryHelper].
 */
typealias AppPreferences = app.helpers.CountryHelper
