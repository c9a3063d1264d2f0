package it.mivenia.android.presentation

import analytics.Tracker
import android.content.Context
import android.os.Bundle
import app.label.AnalyticsLoggable
import com.google.firebase.analytics.FirebaseAnalytics
import it.mivenia.android.model.entity.Agent
import it.mivenia.android.model.entity.User
import tracking.TrackingOptions

/**
 * The tracker that sends events, user properties and the user to Firebase Analytics. Events are
 * logged under their class name and user properties under their name, both in Firebase's form
 * (lower case, words joined by "_", at most 40 and 24 characters).
 */
open class FirebaseTracker(private val firebaseAnalytics: FirebaseAnalytics) : Tracker {

    constructor(context: Context) : this(FirebaseAnalytics.getInstance(context.applicationContext ?: context))

    /** The tracker over [firebaseAnalytics]; [options] tell how property values are handed to it. */
    constructor(firebaseAnalytics: FirebaseAnalytics, options: TrackingOptions) : this(firebaseAnalytics)

    override fun track(event: AnalyticsLoggable) {
        firebaseAnalytics.logEvent(eventName(event), eventParameters(event))
    }

    /** Null values clear the property. */
    override fun setUserProperties(properties: Map<String, Any?>) {
        for ((name, value) in properties) {
            firebaseAnalytics.setUserProperty(propertyName(name), value?.toString())
        }
    }

    /** Anonymous users are tracked without an id. */
    override fun setUser(user: User, agent: Agent?) {
        firebaseAnalytics.setUserId(if (user.isLoggedIn) user.id?.toString() else null)
        firebaseAnalytics.setUserProperty(propertyName("Is Agency"), (agent != null).toString())
    }

    /** Firebase sends its events by itself; nothing is held here. */
    override fun flush() {
    }

    /** The parameters logged with [event]; none by default. */
    protected open fun eventParameters(event: AnalyticsLoggable): Bundle = Bundle()

    private fun eventName(event: AnalyticsLoggable): String =
        event.javaClass.simpleName.replace(CAMEL_CASE_BOUNDARY, "$1_$2").lowercase()
            .replace(INVALID_CHARACTERS, "_").take(MAX_EVENT_NAME_LENGTH)

    private fun propertyName(name: String): String =
        name.trim().lowercase().replace(INVALID_CHARACTERS, "_").take(MAX_PROPERTY_NAME_LENGTH)

    private companion object {
        val CAMEL_CASE_BOUNDARY = Regex("([a-z0-9])([A-Z])")
        val INVALID_CHARACTERS = Regex("[^a-z0-9_]+")
        const val MAX_EVENT_NAME_LENGTH = 40
        const val MAX_PROPERTY_NAME_LENGTH = 24
    }
}
