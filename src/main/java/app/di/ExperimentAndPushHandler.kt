package app.di

import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.fenrorix.android.FenroRixApplication

/**
 * Receives text for the application: with [kind] 0 an experiment assignment
 * ("experimentKey-resultKey"), reported to Braze; with [kind] 1 the push token, registered with
 * Braze.
 */
class ExperimentAndPushHandler(
    private val application: FenroRixApplication,
    @JvmField val kind: Int,
) : (String) -> Unit {

    override fun invoke(value: String) {
        val braze = Braze.getInstance(application)
        when (kind) {
            KIND_PUSH_TOKEN -> braze.registeredPushToken = value
            else -> braze.logCustomEvent("Experiment", BrazeProperties().addProperty("experiment", value))
        }
    }

    companion object {
        const val KIND_EXPERIMENT = 0
        const val KIND_PUSH_TOKEN = 1
    }
}
