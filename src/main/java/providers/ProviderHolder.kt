package providers

/** Where the running application is registered; reading its provider fails early before start-up. */
typealias ProviderHolder = app.usecase.AppServiceLocator
