package ad.detail

import app.analytics2.EntryPoint
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import sensor.BundleUtils
import it.mivenia.android.ad.detail.presentation.AdDetailActivity
import it.mivenia.android.ad.domain.model.Ad
import origin.AdOrigin
import app.search4.AdOrigin2

object AdDetailCompanion {

    /**
     * Every argument goes into the bundle, nulls included, under the same keys createIntent
     * writes. This lets the fragment read either source the same way.
     */
    fun newFragment(
        ad: Ad?,
        status: Int?,
        entryPoint: EntryPoint?,
        note: String?,
        imagePosition: Int?,
        deeplink: String?,
        isStubAd: Boolean,
        pageNumber: Int?,
        origin: AdOrigin?,
        isModal: Boolean,
        enterTransition: Boolean
    ): AdDetailFragment {
        val fragment = AdDetailFragment()
        fragment.arguments = BundleUtils.bundleOf(
            Pair("ad_detail", ad),
            Pair("ad_detail_status", status),
            Pair("ad_detail_note", note),
            Pair("ad_detail_image_position", imagePosition),
            Pair("ad_detail_page_number", pageNumber),
            Pair("ad_detail_origin", origin),
            Pair("entry_point", entryPoint),
            Pair("ad_detail_deeplink", deeplink),
            Pair("ad_detail_stub_ad", isStubAd),
            Pair("ad_detail_is_modal", isModal),
            Pair("ad_detail_enter_transition", enterTransition)
        )
        return fragment
    }

    /**
     * The detail intent in the form a deeplink opens it: [hit] is the ad's status, [source] the entry
     * point, [extraSource] the image to show first, [deeplinkUrl] the link it came from, [fromMf2] the
     * results page; [doNotSearch] is passed as the enter transition flag. No argument is replaced by its
     * default.
     */
    fun createIntent(
        context: Context,
        ad: Ad?,
        hit: Int?,
        source: EntryPoint?,
        extraSource: Int?,
        deeplinkUrl: String?,
        fromMf2: Int?,
        doNotSearch: Boolean,
    ): Intent = createIntent(context, ad, hit, source, extraSource, deeplinkUrl, fromMf2, doNotSearch, 0)

    /**
     * Builds the detail intent; each bit of [defaultsMask] replaces the matching argument with its default.
     */
    fun createIntent(
        context: Context,
        ad: Ad?,
        status: Int?,
        entryPoint: EntryPoint?,
        imagePosition: Int?,
        deeplink: String?,
        pageNumber: Int?,
        enterTransition: Boolean,
        defaultsMask: Int
    ): Intent {
        // The origin is never caller-supplied: it is AdOrigin2 unless bit 0x200 sets it to null.
        // Bits 0x20, 0x40, 0x100 and 0x400 reset the image position, deeplink, page number and
        // enter transition. For example, mask 0x60 drops both the position and the deeplink.
        val defaultOrigin = AdOrigin2
        val position = if ((defaultsMask and 0x20) != 0) null else imagePosition
        val link = if ((defaultsMask and 0x40) != 0) null else deeplink
        val page = if ((defaultsMask and 0x100) != 0) null else pageNumber
        val origin = if ((defaultsMask and 0x200) != 0) null else defaultOrigin
        val transition = if ((defaultsMask and 0x400) != 0) false else enterTransition
        val intent = Intent(context, AdDetailActivity::class.java)
        intent.putExtra("ad_detail", ad)
        intent.putExtra("ad_detail_status", status)
        // Unlike newFragment, the intent always carries a null note and a false stub flag.
        intent.putExtra("ad_detail_note", null as String?)
        intent.putExtra("ad_detail_image_position", position)
        intent.putExtra("ad_detail_deeplink", link)
        intent.putExtra("ad_detail_stub_ad", false)
        // The cast selects the Parcelable overload of putExtra, which also accepts null.
        intent.putExtra("entry_point", entryPoint as Parcelable?)
        intent.putExtra("ad_detail_page_number", page)
        intent.putExtra("ad_detail_origin", origin)
        intent.putExtra("ad_detail_enter_transition", transition)
        return intent
    }
}
