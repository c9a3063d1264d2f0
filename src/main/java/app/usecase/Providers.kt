package app.usecase

/** The app's service locator, under the name the web view screens use. */
typealias Providers = AppServiceLocator
