/*
 * Connects the Didomi consent SDK to the app's tracking flags and consent mode. Construction
 * registers a ConsentChangeListener, so every consent change runs syncVendorConsent. That method
 * maps known vendor ids to tracking flags, updates consent mode for the Google entries and hands
 * each flag to vendorCallback. updateConsent forces the notice while choices are partial, then
 * syncs.
 */
package app.consent

import utils.ContextUtils
import analytics2.ConsentType
import android.app.Application
import app.animation.ViewEventListener
import app.helpers.LocaleProvider
import app.logging2.Logger3
import io.didomi.sdk.Didomi
import io.didomi.sdk.DidomiInitializeParameters
import tracking.AmazonFlag
import tracking.ConsentManager
import tracking.CriteoFlag
import tracking.DefaultSource
import tracking.FacebookFlag
import tracking.GoogleAnalyticsFlag
import tracking.LinkedInFlag
import tracking.MicrosoftFlag
import tracking.OutbrainFlag
import tracking.PinterestFlag
import tracking.RedditFlag
import tracking.RtbHouseFlag
import tracking.SnapFlag
import tracking.TaboolaFlag
import tracking.TeadsFlag
import tracking.TikTokFlag
import tracking.TrovitFlag
import tracking.TwitterFlag
import search2.DispatchFunction2

class DidomiConsentManager(
    apiKey: String,
    noticeId: String,
    val suppressUpdates: Boolean,
    val consentMode: ViewEventListener,
    val application: Application
) : ConsentManager {

    val didomi: Didomi = Didomi.getInstance()
    val initParams: DidomiInitializeParameters = DidomiInitializeParameters(
        apiKey,
        null,
        null,
        null,
        false,
        LocaleProvider.language(),
        noticeId
    )

    /**
     * Invoked once per mapped vendor during a sync, with the flag and its enabled state.
     */
    val vendorCallback: Function2<Any?, Any?, Any?> = DispatchFunction2(17)

init {
    // From construction on, each consent change Didomi reports triggers syncVendorConsent.
    didomi.addEventListener(ConsentChangeListener(this))
    // Non-debug builds use Int.MAX_VALUE, a level above every Android log priority, so SDK logging
    // stays quiet.
    if (ContextUtils.isDebug(application)) {
        didomi.setLogLevel(android.util.Log.DEBUG)
    } else {
        didomi.setLogLevel(Int.MAX_VALUE)
    }
}

	fun syncVendorConsent() {
        val didomi = didomi
        val vendors = didomi.currentUserStatus.vendors
        // While the status is partial, no consent mode or flag is updated.
        if (didomi.isUserStatusPartial()) return

        // Ids missing from the mapping below are skipped by the continue, so they never reach
        // consentMode or vendorCallback.
        for (vendor in vendors) {
            val vendorId = vendor.key
            val vendorEnabled = vendor.value.enabled
            Logger3.debug("DidomiWrapper", "$vendorId enabled: $vendorEnabled")

            // map the Didomi vendor id to the matching tracking flag
            val flag = when (vendorId) {
                "taboola" -> TaboolaFlag
                "linkedin-marketing-solutions" -> LinkedInFlag
                "rtb-house" -> RtbHouseFlag
                "criteo" -> CriteoFlag
                "google" -> DefaultSource
                "tiktok-KZAUQLZ9" -> TikTokFlag
                "snapinc-yhYnJZfT" -> SnapFlag
                "reddit" -> RedditFlag
                "twitter" -> TwitterFlag
                "microsoft" -> MicrosoftFlag
                "googleana-4TXnJigR" -> GoogleAnalyticsFlag
                "pinterest" -> PinterestFlag
                "outbrain" -> OutbrainFlag
                "teads" -> TeadsFlag
                "facebook" -> FacebookFlag
                "amazonadv-U9UXjWkj" -> AmazonFlag
                "trovit-Thrdj63x" -> TrovitFlag
                else -> null
            } ?: continue
            val enabled = vendor.value.enabled

            // With suppressUpdates set, vendors are still read and logged, but nothing is applied.
            if (!suppressUpdates) {
                // Example: an enabled "google" vendor sets AD_STORAGE, AD_USER_DATA and
                // AD_PERSONALIZATION to true. Google Analytics sets only ANALYTICS_STORAGE, and
                // other flags skip consent mode.
                if (flag == DefaultSource)  {
                    consentMode.setConsent(ConsentType.AD_STORAGE, enabled)
                    consentMode.setConsent(ConsentType.AD_USER_DATA, enabled)
                    consentMode.setConsent(ConsentType.AD_PERSONALIZATION, enabled)
                } else if (flag == GoogleAnalyticsFlag) {
                    consentMode.setConsent(ConsentType.ANALYTICS_STORAGE, enabled)
                }
                // Every mapped flag, the Google ones included, is passed here.
                vendorCallback.invoke(flag, enabled)
            }
        }
    }

    /**
     * Called by the main screen once Didomi is ready: a user who has not made every choice yet is
     * shown the consent notice; the choices are applied to the vendors once every one is made.
     */
    fun updateConsent(activity: androidx.fragment.app.FragmentActivity) {
        // The sync below still runs after the notice is forced, but it returns at once while the
        // status stays partial.
        if (didomi.isUserStatusPartial()) {
            didomi.forceShowNotice(activity)
        }
        syncVendorConsent()
    }
}
