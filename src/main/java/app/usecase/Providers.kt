package app.usecase

/**
 * What the screens take from the app without an injector at hand, through [provider].
 */
object Providers {

    /** The app's shared helpers. */
    @JvmStatic
    val provider: Provider = Provider()

    /** The app's shared helpers: [resourceResolver] finds the titles of the web pages. */
    class Provider {
        val resourceResolver: app.main.ResourceResolver
            get() = app.main.ResourceResolver
    }
}
