package channel

import android.content.res.Resources
import android.util.TypedValue
import app.config.AppConfig
import app.usecase.AppServiceLocator
import it.mivenia.android.core.R

/**
 * The settings of the app's channel (market) that the map screens open with: the configured map
 * center and the default zoom level declared in resources.
 */
class ChannelConfig(
    private val appConfig: AppConfig,
    private val resources: Resources,
) {
    /** Latitude and longitude the map opens on. */
    val defaultCenter: DoubleArray
        get() = appConfig.defaultMapCenter()

    /** Zoom level the map opens at; the dimension resource holds the plain level. */
    val defaultZoom: Float
        get() {
            val value = TypedValue()
            resources.getValue(R.dimen.map_default_zoom, value, true)
            return TypedValue.complexToFloat(value.data)
        }

    companion object {
        /** The channel configuration of the running app. */
        @JvmStatic
        fun current(): ChannelConfig =
            ChannelConfig(AppServiceLocator.config(), AppServiceLocator.provider.resources)
    }
}

/** The channel configuration of the running app. */
val ChannelFactory.config: ChannelConfig
    get() = ChannelConfig.current()
