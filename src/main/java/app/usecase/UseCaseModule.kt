package app.usecase

/** The app's service locator, under the name the menu code uses for it. */
typealias UseCaseModule = AppServiceLocator
