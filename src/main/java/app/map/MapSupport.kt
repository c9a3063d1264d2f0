package app.map

import app.usecase.AppServiceLocator
import com.google.android.gms.maps.MapsInitializer

/** Readies the maps SDK before a screen hosts a map. */
object MapSupport {

    /**
     * Initialises the maps SDK with the application context, so map views and marker images can
     * be made; repeated calls are harmless. The result is the SDK's status code.
     */
    @JvmStatic
    fun initialize(): Int = MapsInitializer.initialize(AppServiceLocator.appContext())
}
