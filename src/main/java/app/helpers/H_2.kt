package app.helpers

/**
 * The app's API clients, read before a web service is created from them so that the clients
 * (and their Retrofit adapters) exist by then.
 */
object H_2 {

    @JvmField
    val a_7: ApiClients = ApiClients
}
