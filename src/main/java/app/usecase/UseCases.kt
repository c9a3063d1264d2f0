package app.usecase

/** The app's services and configuration, under the name the map screens call; same as [AppServiceLocator]. */
typealias UseCases = AppServiceLocator
