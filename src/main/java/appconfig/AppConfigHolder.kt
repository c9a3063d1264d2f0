package appconfig

import app.handlers.DispatchHandler
import app.usecase.AppServiceLocator

/** App-wide services the map screens are set up with. */
object AppConfigHolder {

    /** Builds the map images and loads the maps of the map screens. */
    val mapProvider: DispatchHandler
        get() = AppServiceLocator.createSessionTracker()
}
