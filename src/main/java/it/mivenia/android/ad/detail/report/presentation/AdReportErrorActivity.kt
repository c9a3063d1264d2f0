/*
 * Opens the report-errors screen for one ad. It requires the "extra_ad_id" and "extra_ad_rty"
 * strings in the intent and throws IllegalArgumentException if either is missing. Both values are
 * copied under the same keys into the ReportErrorsFragment arguments.
 */
package it.mivenia.android.ad.detail.report.presentation

import androidx.fragment.app.Fragment
import base.BaseSlidingActivity
import ad.report.errors.ReportErrorsFragment
import sensor.BundleUtils

class AdReportErrorActivity : BaseSlidingActivity() {

    override fun createContentFragment(): Fragment {
        val adId = intent?.getStringExtra("extra_ad_id")
            ?: throw IllegalArgumentException("Invalid ad id provided")
        val rty = intent?.getStringExtra("extra_ad_rty")
            ?: throw IllegalArgumentException("Invalid try provided")
        return ReportErrorsFragment().apply {
            arguments = BundleUtils.bundleOf(
                "extra_ad_id" to adId,
                "extra_ad_rty" to rty,
            )
        }
    }
}
