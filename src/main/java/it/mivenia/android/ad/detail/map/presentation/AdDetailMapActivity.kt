/*
 * Builds the ad map screen's content fragment, forwarding the ad from the launching intent under
 * the "ad" key.
 */
package it.mivenia.android.ad.detail.map.presentation

import android.os.Bundle
import androidx.fragment.app.Fragment
import base.BaseSlidingActivity
import sensor.BundleUtils
import it.mivenia.android.ad.domain.model.Ad
import admap.AdDetailMapFragment

class AdDetailMapActivity : BaseSlidingActivity() {
    override fun createContentFragment(): Fragment {
        return AdDetailMapFragment().apply {
            arguments = Bundle().apply {
                // Without intent extras, null is stored under that key.
                putParcelable("ad", intent.extras?.let { BundleUtils.getParcelableCompat(it, "ad", Ad::class.java) })
            }
        }
    }
}
