package luxuryanalytics

import android.content.Context
import android.os.Bundle
import app.label.AnalyticsLoggable
import it.mivenia.android.presentation.FirebaseTracker

/**
 * The tracker of the luxury brand: Firebase Analytics, with each event tagged with the brand so
 * the luxury events can be told apart from the main brand's.
 */
class LuxuryTracker(context: Context) : FirebaseTracker(context) {

    override fun eventParameters(event: AnalyticsLoggable): Bundle {
        val parameters = super.eventParameters(event)
        parameters.putString(BRAND_PARAMETER, BRAND)
        return parameters
    }

    private companion object {
        const val BRAND_PARAMETER = "brand"
        const val BRAND = "luxury"
    }
}
