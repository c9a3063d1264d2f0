/*
 * Shows an ad's detail by reading the ad, its status, note, image position, deeplink, stub data,
 * origin event, entry point and enter-transition flag from the launching intent, and passing them
 * to one AdDetailFragment placed in the binding's second fragment slot. The screen draws behind a
 * transparent status bar. The companion builds the launching intent through AdDetailCompanion and
 * can merge extra values into it.
 */
package it.mivenia.android.ad.detail.presentation

import app.analytics2.EntryPoint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.FragmentPairBinding
import ad.detail.AdDetailCompanion
import ad.detail.AdDetailFragment
import extras.IntentExtras
import it.mivenia.android.ad.domain.model.Ad
import app.main.BaseBindingActivity
import app.search4.ParcelableEvent

open class AdDetailActivity : BaseBindingActivity<FragmentPairBinding>() {

    final override fun init(savedInstanceState: Bundle?) {
        // Set on every creation, including recreation, because the window is new each time.
        window.statusBarColor = Color.TRANSPARENT

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores it, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            val adDetailParams = intent?.let {
                IntentExtras.getParcelableCompat(it, "ad_detail", Ad::class.java)
            }
            // A missing status extra becomes 1, and a missing image position becomes 0 on the next
            // lines.
            val adDetailStatus = intent.getIntExtra("ad_detail_status", 1)
            val adNote = intent.getStringExtra("ad_detail_note")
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
            // The value stored under "ad_detail_enter_transition" is passed on as
            // fromItemPromptUpsell.
            val fromItemPromptUpsell = intent.getBooleanExtra(
                "ad_detail_enter_transition",
                false
            )

            // The tag "AdDetailActivity" lets the fragment be looked up later through the fragment
            // manager.
            supportFragmentManager.beginTransaction()
                .add(
                    binding.secondFragment.id,
                    AdDetailFragment.newInstance(
                        adDetailParams,
                        adDetailStatus,
                        entryPoint,
                        adNote,
                        numImage,
                        deeplink,
                        isStubAd,
                        stubLocation,
                        originEvent,
                        isPartialStrategy = false,
                        fromItemPromptUpsell = fromItemPromptUpsell
                    ),
                    "AdDetailActivity"
                )
                .commit()
        }
    }

    final override fun inflateBinding(layoutInflater: LayoutInflater): FragmentPairBinding {
        // Skips generated view ids up to 100 before inflating
        while (View.generateViewId() <= 100) {
        }
        // The view id counter is shared by the whole process, so every id generated after this
        // point, here or in other views, is above 100.
        return FragmentPairBinding.inflate(layoutInflater)
    }

    final override fun setupObservers() {
        // not used
    }

    companion object {
        /**
         * Intent that opens the detail of [ad] with [adStatus] from [entryPoint]; [extras], when
         * given, are added to it.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            ad: Ad?,
            adStatus: Int?,
            entryPoint: EntryPoint?,
            extras: Bundle? = null,
        ): Intent {
            // The image position, deeplink, page number and enter transition keep their defaults.
            val intent = AdDetailCompanion.createIntent(context, ad, adStatus, entryPoint, null, null, null, false, 0x560)
            // Intent.putExtras replaces values whose keys already exist, so the caller's extras
            // win over those set by AdDetailCompanion.
            if (extras != null) {
                intent.putExtras(extras)
            }
            return intent
        }

        /** Same as [createIntent], with no extras. */
        @JvmStatic
        fun newIntent(context: Context, ad: Ad?, adStatus: Int?, entryPoint: EntryPoint?): Intent =
            createIntent(context, ad, adStatus, entryPoint)
    }
}
