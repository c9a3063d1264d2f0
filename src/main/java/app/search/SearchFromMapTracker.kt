package app.search

/** How the static map images of searches are made. */
interface StaticMapConfig {
    /** Whether cities, zones and metro lines are shown as static map images. */
    fun isStaticMapEnabled(): Boolean

    /** The key of the static maps service; empty when none is configured. */
    fun getStaticMapKey(): String
}

/**
 * The settings the search screens read for the maps of searches; [config] is set at start-up
 * and shows no static maps until then.
 */
object SearchFromMapTracker {

    @JvmStatic
    var config: StaticMapConfig = object : StaticMapConfig {
        override fun isStaticMapEnabled(): Boolean = false

        override fun getStaticMapKey(): String = ""
    }
}
