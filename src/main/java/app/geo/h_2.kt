package app.geo

/** Collection checks, under the names the ad media builder calls. */
object h_2 {

    /** True when [collection] is not null and holds at least one element. */
    @JvmStatic
    fun A(collection: Collection<*>?): Boolean = !collection.isNullOrEmpty()
}
