package app.usecases

/** The branded links of the push providers, under the name the deeplink screen's factory uses. */
typealias PushManager = app.core.LocalitySuggestionRepo
