/*
 * Runs per-activity setup after construction, choosing one of seventeen branches by the `variant`
 * given together with the activity in `what`. Sixteen branches cast the activity to a fixed
 * concrete type, guard on that activity's `injected` flag, and then touch its generated component.
 * Variant 8 instead runs a fixed sequence of calls on the AppCompat delegate and the saved-state
 * registry. The `variant` and the activity type must agree, because every injecting branch casts
 * without checking. The only state carried across calls is each activity's own `injected` flag.
 */
package agency.map

import app.advertiser.ContactAdvertiserComponent
import app.agency.AgencyDetailComponent
import app.analytics2.AnalyticsManager
import app.telviro.TelviRoComponent
import app.deeplink.DeeplinkComponent
import app.di.AppComponent
import app.feedback.SendFeedbackComponent
import app.filters.FiltersComponent
import app.links.DeepLinkSource
import app.mapdraw2.SearchLocationActivityBase
import app.mapdraw2.SearchLocationOnMapComponent
import app.messaging.thread.MessagingThreadDetailComponent
import app.messaging.thread.MessagingThreadDetailSlidingComponent
import app.navigation.NavigationComponent
import app.telretro.TelreTroComponent
import app.privacy.LicensesComponent
import app.privacy.TermsPrivacyComponent
import app.property.WebViewPropertyComponent
import app.usecase.AppServiceLocator
import app.web.WebViewSlidingComponent
import com.fenrorix.android.FenroRixApplication
import it.mivenia.android.MainActivity
import it.mivenia.android.ad.telviro.presentation.TelviRoActivity
import it.mivenia.android.ad.detail.advertiser.presentation.ContactAdvertiserActivity
import it.mivenia.android.ad.telretro.presentation.TelreTroActivity
import it.mivenia.android.agency.presentation.AgencyDetailActivity
import it.mivenia.android.agency.presentation.map.AgencyMapActivity
import it.mivenia.android.deeplink.presentation.DeeplinkActivity
import it.mivenia.android.feedback.presentation.SendFeedbackActivity
import it.mivenia.android.filters.presentation.FiltersActivity
import it.mivenia.android.mapdraw.presentation.SearchLocationOnMapActivity
import it.mivenia.android.messaging.thread.presentation.MessagingThreadDetailActivity
import it.mivenia.android.messaging.thread.presentation.MessagingThreadDetailSlidingActivity
import it.mivenia.android.presentation.BaseApplication
import it.mivenia.android.privacy.presentation.LicensesActivity
import it.mivenia.android.privacy.presentation.TermsPrivacyActivity
import it.mivenia.android.property.presentation.WebViewPropertyActivity
import it.mivenia.android.webview.presentation.WebViewSlidingActivity

/**
 * Runs once the activity's context is available: performs the one-time injection of the
 * activity selected by [variant], or sets up the AppCompat delegate for variant 8.
 * The component casts only verify the component type; nothing else is injected there.
 */
class ActivityInjectorCallback(
    @JvmField val what: androidx.appcompat.app.AppCompatActivity,
    @JvmField val variant: Int,
) : g.b_2 {
    /**
     * The result comes entirely from `what` and `variant` as set at construction; the `context`
     * argument is not read by any branch.
     */
    override fun a(context: androidx.activity.ComponentActivity) {
        val activity: androidx.appcompat.app.AppCompatActivity = this.what
        // Variants 0 to 15 each name one activity type. Any other value, such as 16 or -1, reaches
        // the else branch and is treated as an AgencyDetailActivity.
        when (this.variant) {
            0 -> {
                // This is an unchecked cast. A mismatch, such as variant 0 paired with a
                // FiltersActivity, throws ClassCastException before any flag is read, and the same
                // holds in every injecting branch below.
                val agencyMapActivity = activity as AgencyMapActivity
                // The flag makes the branch run once per activity instance. A second call finds
                // `injected` already true and does nothing.
                if (!agencyMapActivity.injected) {
                    // The flag is set before the component is fetched, so a later call skips this
                    // branch even if generatedComponent() or the cast throws.
                    agencyMapActivity.injected = true
                    agencyMapActivity.generatedComponent() as AgencyMapComponent
                }
            }
            1 -> {
                val filtersActivity = activity as FiltersActivity
                if (!filtersActivity.injected) {
                    filtersActivity.injected = true
                    // Same once-only pattern as variant 0, applied to FiltersActivity.
                    filtersActivity.generatedComponent() as FiltersComponent
                }
            }
            2 -> {
                val webViewSlidingActivity = activity as WebViewSlidingActivity
                if (!webViewSlidingActivity.injected) {
                    webViewSlidingActivity.injected = true
                    webViewSlidingActivity.generatedComponent() as WebViewSlidingComponent
                }
            }
            3 -> {
                val webViewPropertyActivity = activity as WebViewPropertyActivity
                if (!webViewPropertyActivity.injected) {
                    webViewPropertyActivity.injected = true
                    webViewPropertyActivity.generatedComponent() as WebViewPropertyComponent
                }
            }
            4 -> {
                val deeplinkActivity = activity as DeeplinkActivity
                if (!deeplinkActivity.injected) {
                    deeplinkActivity.injected = true
                    // Same once-only pattern, applied to DeeplinkActivity.
                    deeplinkActivity.generatedComponent() as DeeplinkComponent
                }
            }
            5 -> {
                val messagingThreadDetailActivity = activity as MessagingThreadDetailActivity
                if (!messagingThreadDetailActivity.injected) {
                    messagingThreadDetailActivity.injected = true
                    // Same once-only pattern, applied to MessagingThreadDetailActivity.
                    messagingThreadDetailActivity.generatedComponent() as MessagingThreadDetailComponent
                }
            }
            6 -> {
                val messagingThreadDetailSlidingActivity = activity as MessagingThreadDetailSlidingActivity
                if (!messagingThreadDetailSlidingActivity.injected) {
                    messagingThreadDetailSlidingActivity.injected = true
                    messagingThreadDetailSlidingActivity.generatedComponent() as MessagingThreadDetailSlidingComponent
                }
            }
            7 -> {
                val contactAdvertiserActivity = activity as ContactAdvertiserActivity
                if (!contactAdvertiserActivity.injected) {
                    contactAdvertiserActivity.injected = true
                    contactAdvertiserActivity.generatedComponent() as ContactAdvertiserComponent
                }
            }
            8 -> {
                // No `injected` guard exists here, so every call repeats all three steps. The
                // registry call always sits between delegate.a() and delegate.d().
                val delegate: androidx.appcompat.app.AppCompatDelegate = activity.delegate
                delegate.a()
                // The registry call uses the fixed key "androidx:appcompat", and its return value
                // is not kept.
                activity.savedStateRegistry.a("androidx:appcompat")
                delegate.d()
            }
            9 -> {
                val telreTroActivity = activity as TelreTroActivity
                if (!telreTroActivity.injected) {
                    telreTroActivity.injected = true
                    // Same once-only pattern, applied to TelreTroActivity.
                    telreTroActivity.generatedComponent() as TelreTroComponent
                }
            }
            10 -> {
                val licensesActivity = activity as LicensesActivity
                if (!licensesActivity.injected) {
                    licensesActivity.injected = true
                    licensesActivity.generatedComponent() as LicensesComponent
                }
            }
            11 -> {
                val termsPrivacyActivity = activity as TermsPrivacyActivity
                if (!termsPrivacyActivity.injected) {
                    termsPrivacyActivity.injected = true
                    // The component must implement both TermsPrivacyComponent and AppComponent, or
                    // one of the two casts throws. The fields below are assigned only on the first
                    // call because of the flag.
                    termsPrivacyActivity.generatedComponent() as TermsPrivacyComponent as AppComponent
                    termsPrivacyActivity.gtmManager = AnalyticsManager
                    // The configuration is read from AppServiceLocator when injection happens, not
                    // when the activity is constructed.
                    termsPrivacyActivity.appConfiguration = AppServiceLocator.getConfig()
                    // The provider is typed as BaseApplication here and is narrowed on the next
                    // statement.
                    val baseApplication: BaseApplication = AppServiceLocator.provider
                    // Throws ClassCastException if the provider is not a FenroRixApplication.
                    termsPrivacyActivity.didomiComponent =
                        (baseApplication as FenroRixApplication).provideDidomiComponent()
                }
            }
            12 -> {
                // The activity is checked against the concrete SearchLocationOnMapActivity but
                // held as SearchLocationActivityBase<*>. The flag and generatedComponent() used
                // below are therefore the ones reachable through the base type.
                val searchLocationActivityBase: SearchLocationActivityBase<*> = activity as SearchLocationOnMapActivity
                if (!searchLocationActivityBase.injected) {
                    searchLocationActivityBase.injected = true
                    searchLocationActivityBase.generatedComponent() as SearchLocationOnMapComponent
                }
            }
            13 -> {
                val mainActivity = activity as MainActivity
                if (!mainActivity.injected) {
                    mainActivity.injected = true
                    // The value comes from the singleton component's providesAppModuleProvider.
                    // The cast to DeepLinkSource throws if the provider yields any other type.
                    mainActivity.analytics =
                        (mainActivity.generatedComponent() as NavigationComponent as AppComponent)
                            .singletonComponent.providesAppModuleProvider.get() as DeepLinkSource
                }
            }
            14 -> {
                val sendFeedbackActivity = activity as SendFeedbackActivity
                if (!sendFeedbackActivity.injected) {
                    sendFeedbackActivity.injected = true
                    // Same once-only pattern, applied to SendFeedbackActivity.
                    sendFeedbackActivity.generatedComponent() as SendFeedbackComponent
                }
            }
            15 -> {
                val telviRoActivity = activity as TelviRoActivity
                if (!telviRoActivity.injected) {
                    telviRoActivity.injected = true
                    // Same once-only pattern, applied to TelviRoActivity.
                    telviRoActivity.generatedComponent() as TelviRoComponent
                }
            }
            else -> {
                // This fallback also catches any out-of-range variant, so a wrong variant paired
                // with a non-AgencyDetailActivity fails here with ClassCastException.
                val agencyDetailActivity = activity as AgencyDetailActivity
                if (!agencyDetailActivity.injected) {
                    agencyDetailActivity.injected = true
                    agencyDetailActivity.generatedComponent() as AgencyDetailComponent
                }
            }
        }
    }
}
