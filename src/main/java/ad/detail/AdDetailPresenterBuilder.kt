/*
 * Builds the detail's presenter from the fragment's context and the arguments bundle written by
 * newInstance, substituting defaults where an argument is absent or null. The fragment must be
 * attached and carry arguments before the call, so onCreate calls it only once the ad parcel was
 * read.
 */
package ad.detail

import android.content.Context
import androidx.core.os.BundleCompat
import app.ad.AdTask
import app.analytics2.EntryPoint
import app.analytics2.SearchAnalyticsTracker
import app.login2.UserManager
import app.search4.ParcelableEvent
import app.search4.SearchInfoEvent
import app.ui.icons.CollectionIconMapper
import app.ui.icons.CredentialType
import ads.visibility.AdVisibilityPolicy
import com.google.android.gms.internal.measurement.s1_2
import config.RemoteConfig
import delegate.ContactDelegate
import io.sentry.internal.debugmeta.c_2
import it.mivenia.android.ad.domain.model.Ad
import it.mivenia.android.presentation.n
import limits.PageLimit
import mediasection.AdMediaList
import mediasection.MediaSectionProvider
import navigation.AdNavCoordinatorImpl
import navigation.AdNavigator
import ordering.SectionOrderer
import sections.AdSectionBuilder
import sections.AdSectionConfig
import session.SessionHolder
import signin.OneTapSignInPolicy
import signin.OneTapSignInPreferences
import signin.OneTapSignInStore
import sorting.SectionSorter
import tracking.SessionTracker

/**
 * The presenter of this detail for [ad], from the arguments [AdDetailFragment.newInstance] writes:
 * the app's ads repository, the contact delegate and the navigator that [AdDetailInvoker] builds
 * (kinds 2 and 3), the saved copy of the ad read from the device and the user's ads read again
 * after a sign-in request.
 */
fun AdDetailFragment.createPresenter(ad: Ad): AdDetailPresenter {
    // requireContext throws when the fragment is not attached, so this must not run before
    // onCreate.
    val context = requireContext()
    val arguments = requireArguments()
    // The one adRepository value goes both to the presenter and to the ad's AdTask, so both work
    // on the same data sources.
    val adRepository = s1_2.n(context, PageLimit(0))
    // The same userManager is handed to the presenter and to the user AdTask; with no cached user
    // that task gets a null id.
    val userManager = UserManager(context)
    // Bundle.getInt returns its default both for a missing key and for a null value, so
    // newInstance with adDetailStatus null gives status 1, and numImage null gives image position
    // 0; the page number, read with get, stays null instead.
    return AdDetailPresenter(
        context,
        ad,
        arguments.getInt("ad_detail_status", 1),
        arguments.get("ad_detail_page_number") as Int?,
        BundleCompat.getParcelable(arguments, "ad_detail_origin", ParcelableEvent::class.java) ?: SearchInfoEvent,
        this,
        adRepository,
        SearchAnalyticsTracker.instance,
        AdDetailInvoker(this, 2).invoke() as ContactDelegate,
        AdNavCoordinatorImpl(AdDetailInvoker(this, 3).invoke() as AdNavigator),
        SessionHolder(),
        arguments.getInt("ad_detail_image_position", 0),
        arguments.getString("ad_detail_deeplink"),
        arguments.getBoolean("ad_detail_is_modal"),
        arguments.getBoolean("ad_detail_stub_ad"),
        CollectionIconMapper(CredentialType.PHOTOS),
        AdTask(ad.id, null, adRepository, 0),
        AdVisibilityPolicy(),
        BundleCompat.getParcelable(arguments, "entry_point", EntryPoint::class.java) ?: EntryPoint.AdDetail,
        object : MediaSectionProvider {},
        AdMediaList(),
        arguments.getString("ad_detail_note"),
        SessionTracker(),
        OneTapSignInPolicy(
            false,
            OneTapSignInPreferences(OneTapSignInStore(context.getSharedPreferences("one_tap_sign_in", Context.MODE_PRIVATE))),
        ),
        userManager,
        AdTask(userManager, null, userManager.getCachedUser()?.id, 3),
        AdSectionBuilder(AdSectionConfig(true, true)),
        SectionSorter(),
        SectionOrderer(),
        c_2(context),
        RemoteConfig(),
    )
}
