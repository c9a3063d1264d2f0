/*
 * Shows an ad's detail inside a sliding screen. It reads the ad, status, image position, deeplink,
 * stub data, origin event and entry point from the intent and hands them to an AdDetailFragment.
 * Unlike AdDetailActivity, it passes no note, sets isPartialStrategy to true and
 * fromItemPromptUpsell to false.
 */
package it.mivenia.android.ad.detail.presentation

import app.analytics2.EntryPoint
import android.graphics.Color
import android.os.Bundle
import android.support.v4.media.session.b_2
import androidx.fragment.app.Fragment
import base.BaseSlidingActivity
import ad.detail.AdDetailFragment
import extras.IntentExtras
import it.mivenia.android.ad.domain.model.Ad
import app.search4.ParcelableEvent

class AdDetailSlidingActivity : BaseSlidingActivity() {

    override fun init(savedInstanceState: Bundle?) {
        // The base setup runs first, and only then is the status bar made transparent.
        super.init(savedInstanceState)
        window.statusBarColor = Color.TRANSPARENT
    }

    override fun createContentFragment(): Fragment {
        val adDetailParams = intent?.let {
            IntentExtras.getParcelableCompat(it, "ad_detail", Ad::class.java)
        }
        // The companion's intent does not carry status, deeplink or stub extras. So when launched
        // from it, status falls back to 1, deeplink is null and isStubAd is false.
        val adDetailStatus = intent.getIntExtra("ad_detail_status", 1)
        val numImage = intent.getIntExtra("ad_detail_image_position", 0)
        val deeplink = intent.getStringExtra("ad_detail_deeplink")
        val isStubAd = intent.getBooleanExtra("ad_detail_stub_ad", false)
        val stubLocation = b_2.n(intent)
        val originEvent = IntentExtras.getParcelableCompat(
            intent,
            "ad_detail_origin",
            ParcelableEvent::class.java
        )
        val entryPoint = IntentExtras.getParcelableCompat(
            intent,
            "entry_point",
            EntryPoint::class.java
        )
        // Called by the base class for the content fragment. Because it reads the intent again on
        // each call, the fragment always reflects the current extras.
        return AdDetailFragment.newInstance(
            adDetailParams,
            adDetailStatus,
            entryPoint,
            note = null,
            numImage,
            deeplink,
            isStubAd,
            stubLocation,
            originEvent,
            isPartialStrategy = true,
            fromItemPromptUpsell = false,
        )
    }

    companion object {
        /**
         * Opens [ad] at its image [imagePosition], reached from [origin] and [entryPoint]; the screen
         * reads them back in [createContentFragment].
         */
        fun createIntent(context: android.content.Context, ad: Ad?, imagePosition: Int, origin: ParcelableEvent?, entryPoint: EntryPoint?): android.content.Intent =
            android.content.Intent(context, AdDetailSlidingActivity::class.java)
                .putExtra("ad_detail", ad)
                .putExtra("ad_detail_image_position", imagePosition)
                .putExtra("ad_detail_origin", origin)
                .putExtra("entry_point", entryPoint as android.os.Parcelable?)
    }
}
