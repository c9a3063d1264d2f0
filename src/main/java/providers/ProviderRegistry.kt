package providers

/** Where the running application is registered; the same as [app.usecase.AppServiceLocator]. */
typealias ProviderRegistry = app.usecase.AppServiceLocator
