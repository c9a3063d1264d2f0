package account

/** Where the current user's info comes from; the app's one source is [app.settings.AdUseCase]. */
typealias UserSource = app.settings.AdUseCase
