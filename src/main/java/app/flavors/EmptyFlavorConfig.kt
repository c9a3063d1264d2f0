package app.flavors

/** The config of a flavor that registered none: it handles no links of its own. */
object EmptyFlavorConfig : FlavorConfig {
    override fun primaryLinks(): List<String> = emptyList()

    override fun secondaryLinks(): List<String> = emptyList()
}
