package maps

import app.common.MapFragmentFactory

/**
 * The map providers the map screens can draw with. Google maps is the only one the app ships.
 */
object MapProviders {

    /** The provider used when a screen asks for none in particular: Google maps. */
    @JvmStatic
    fun defaultProvider(): MapFragmentFactory = MapFragmentFactory
}
