package it.mivenia.android.presentation

import analytics.Tracker
import android.content.Context
import app.label.AnalyticsLoggable
import com.braze.Braze
import it.mivenia.android.model.entity.Agent
import it.mivenia.android.model.entity.User

/**
 * The marketing tracker: events go to Braze as custom events (named after their class), user
 * properties as custom attributes of the current Braze user, and a signed-in user becomes the
 * Braze user, known by their uuid.
 */
class BrazeMarketingTracker(context: Context) : Tracker {

    private val braze = Braze.getInstance(context.applicationContext ?: context)

    override fun track(event: AnalyticsLoggable) {
        braze.logCustomEvent(event.javaClass.simpleName)
    }

    /** Null values unset the attribute; other values keep their type where Braze has one. */
    override fun setUserProperties(properties: Map<String, Any?>) {
        val brazeUser = braze.currentUser ?: return
        for ((name, value) in properties) {
            when (value) {
                null -> brazeUser.unsetCustomUserAttribute(name)
                is Boolean -> brazeUser.setCustomUserAttribute(name, value)
                is Int -> brazeUser.setCustomUserAttribute(name, value)
                is Long -> brazeUser.setCustomUserAttribute(name, value)
                is Number -> brazeUser.setCustomUserAttribute(name, value.toDouble())
                else -> brazeUser.setCustomUserAttribute(name, value.toString())
            }
        }
    }

    /** Anonymous users stay Braze's anonymous user. */
    override fun setUser(user: User, agent: Agent?) {
        val uuid = user.uuid
        if (user.isLoggedIn && !uuid.isNullOrEmpty()) {
            braze.changeUser(uuid)
            braze.currentUser?.setCustomUserAttribute("is_agency", agent != null)
        }
    }

    override fun flush() {
        braze.requestImmediateDataFlush()
    }
}
