package components

import tracker.TrackerService

/**
 * The app-wide tracking components, created on first use and shared from then on.
 */
class AppComponents private constructor() {

    /** The service tracking calls are handed to. */
    val service: TrackerService = TrackerService()

    companion object {
        @Volatile
        private var instance: AppComponents? = null

        @JvmStatic
        fun getInstance(): AppComponents =
            instance ?: synchronized(this) { instance ?: AppComponents().also { instance = it } }
    }
}
