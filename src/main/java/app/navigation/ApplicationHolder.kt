package app.navigation

/** The running application, as the onboarding view model receives it from its activity. */
typealias ApplicationHolder = android.app.Application
