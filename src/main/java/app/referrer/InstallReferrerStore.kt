/*
 * Persists install-referrer data in a private SharedPreferences file and splits the referrer
 * string into UTM fields. Each save method commits its value synchronously. saveInstallReferrer
 * stores the raw string, reads it back, and writes six utm_* keys parsed from it.
 */
package app.referrer

import android.content.Context
import android.content.SharedPreferences
import app.handlers.firstGroup
import java.util.regex.Pattern

class InstallReferrerStore(private val context: Context) {

    /**
     * Looked up on every access rather than cached.
     */
    val prefs: SharedPreferences
        get() = context.getSharedPreferences("it.mivenia.android.installReferrerPrefs", Context.MODE_PRIVATE)

    fun saveInstallBeginSeconds(installBeginSeconds: Long) {
        prefs.edit().putLong("install_begin_seconds", installBeginSeconds).commit()
    }

    fun saveReferrerClickSeconds(referrerClickSeconds: Long) {
        prefs.edit().putLong("referrer_click_seconds", referrerClickSeconds).commit()
    }

    fun saveInstallReferrer(installReferrer: String?) {
        prefs.edit().putString("install_referrer", installReferrer).commit()
        val storedReferrer = prefs.getString("install_referrer", null)
        // A null referrer leaves all six UTM fields null.
        val utmDetails = if (storedReferrer == null) {
            UtmDetails(null, null, null, null, null, null)
        }
        else {
            val id = utmIdPattern.matcher(storedReferrer).firstGroup()
            val source = utmSourcePattern.matcher(storedReferrer).firstGroup()
            val medium = utmMediumPattern.matcher(storedReferrer).firstGroup()
            val campaign = utmCampaignPattern.matcher(storedReferrer).firstGroup()
            val term = utmTermPattern.matcher(storedReferrer).firstGroup()
            val content = utmContentPattern.matcher(storedReferrer).firstGroup()
            UtmDetails(id, source, medium, campaign, term, content)
        }
        // All six UTM keys are written in one commit, so each call replaces the earlier values.
        prefs.edit()
                .putString("utm_id", utmDetails.id)
                .putString("utm_source", utmDetails.source)
                .putString("utm_medium", utmDetails.medium)
                .putString("utm_campaign", utmDetails.campaign)
                .putString("utm_term", utmDetails.term)
                .putString("utm_content", utmDetails.content)
                .commit()
    }

    companion object {
        /**
         * Each pattern finds key=value where the key starts the string or follows &, and the
         * value, in the second group, runs up to #, & or the end. For utm_source=a&utm_medium=b
         * the source value is a, and a value containing = does not match.
         */
        private val utmIdPattern = Pattern.compile("(^|&)utm_id=([^&#=]*)([#&]|\$)")
        private val utmSourcePattern = Pattern.compile("(^|&)utm_source=([^&#=]*)([#&]|\$)")
        private val utmMediumPattern = Pattern.compile("(^|&)utm_medium=([^&#=]*)([#&]|\$)")
        private val utmCampaignPattern = Pattern.compile("(^|&)utm_campaign=([^&#=]*)([#&]|\$)")
        private val utmContentPattern = Pattern.compile("(^|&)utm_content=([^&#=]*)([#&]|\$)")
        private val utmTermPattern = Pattern.compile("(^|&)utm_term=([^&#=]*)([#&]|\$)")
    }
}
