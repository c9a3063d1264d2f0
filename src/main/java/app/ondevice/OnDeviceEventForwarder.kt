package app.ondevice

import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager

/**
 * Hands app events to the Facebook app's on-device processing service (the Facebook SDK's
 * OnDeviceProcessingManager): explicit events always, implicit ones only when their name is in
 * [allowedEventNames].
 */
class OnDeviceEventForwarder private constructor() {

    companion object {
        /** The one forwarder. */
        @JvmField
        val instance: OnDeviceEventForwarder = OnDeviceEventForwarder()

        /** The implicit events that may be processed on the device: purchases, trials, subscriptions. */
        @JvmField
        val allowedEventNames: Set<String> = setOf(
            AppEventsConstants.EVENT_NAME_PURCHASED,
            AppEventsConstants.EVENT_NAME_START_TRIAL,
            AppEventsConstants.EVENT_NAME_SUBSCRIBE,
        )

        /**
         * Whether events can be processed on the device: app event tracking is not limited and
         * the Facebook app's processing service is installed.
         */
        @JvmStatic
        fun isAvailable(): Boolean = OnDeviceProcessingManager.isOnDeviceProcessingEnabled()
    }
}
