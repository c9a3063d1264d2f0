/*
 * Reads a SurfaceData extra from the launching intent and passes it to a new PageListFragment,
 * which becomes this sliding activity's content.
 */
package it.mivenia.android.ad.detail.surface.presentation

import androidx.fragment.app.Fragment
import app.pages.PageListFragment
import app.pages.SurfaceData
import base.BaseSlidingActivity
import compat.IntentExtras
import sensor.BundleUtils

/**
 * Represents the ad detail surface page.
 */
class SurfaceActivity : BaseSlidingActivity() {

    override fun createContentFragment(): Fragment {
        val surfaceData = IntentExtras.extract(intent, "arg_consistency", SurfaceData::class.java)
        return PageListFragment().apply {
            // The bundle key is the same as the intent extra key, so the value keeps its name.
            arguments = BundleUtils.bundleOf(
                "arg_consistency" to surfaceData
            )
        }
    }
}
