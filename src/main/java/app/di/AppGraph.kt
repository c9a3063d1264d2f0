package app.di

/**
 * The application's graph as the ad mappers read it: [provider] gives the application's component
 * and [config] its config.
 */
object AppGraph {

    /** The graph's entry point. */
    @JvmField
    val provider = Injector

    /** The application's config, with the search switches the mappers read. */
    @JvmStatic
    fun config(): Injector.Component = Injector.appComponent()
}
