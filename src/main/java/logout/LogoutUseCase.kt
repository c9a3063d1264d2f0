package logout

/**
 * The logout of the profile screen, built from the settings repository and the api client; the
 * profile view model takes it as [app.cache.Preferences].
 */
typealias LogoutUseCase = app.cache.Preferences
