package app.flavors

/**
 * The links of the app's website: its hosts, as the manifest's link filter lists them, are the
 * app's own links, resolved by the app; it opens no other host's pages in-app.
 */
object SiteFlavorConfig : FlavorConfig {
    override fun primaryLinks(): List<String> = listOf("www.mivenia.it", "mivenia.it")

    override fun secondaryLinks(): List<String> = emptyList()
}
