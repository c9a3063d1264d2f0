package network

/**
 * The app's shared HTTP clients and Retrofit adapters; the same object as ApiClients.
 */
typealias ApiClient = app.helpers.ApiClients
