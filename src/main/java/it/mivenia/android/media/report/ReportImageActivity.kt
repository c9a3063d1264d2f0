/*
 * Hosts a ReportImageFragment in a single fragment container and passes it the ad info, the image
 * URL and an optional tag, all taken from the launching intent.
 */
package it.mivenia.android.media.report

import ad.AdInfo
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.commit
import app.main.BaseBindingActivity
import app.ui.binding.FragmentContainerBinding
import compat.IntentExtras
import it.mivenia.android.R
import ad.report.view.ReportImageFragment
import sensor.BundleUtils
import shape.AreaShape
import ui.ChoiceOwner

class ReportImageActivity : BaseBindingActivity<FragmentContainerBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        val choiceOwner = ChoiceOwner.SHORT
        // Runs before super.onCreate, so it comes ahead of the base activity's own setup.
        AreaShape.applyShape(this, 6)
        super.onCreate(savedInstanceState)
    }

    override fun init(savedInstanceState: Bundle?) {
        // Runs only on a fresh start, because after recreation the fragment manager restores the
        // earlier fragment. A missing ad_info or image_url throws, while tag may be null.
        savedInstanceState ?: run {
            val info = requireNotNull(
                intent?.let { IntentExtras.getParcelableExtra(it, "ad_info", AdInfo::class.java) }
            )
            val image = requireNotNull(intent?.getStringExtra("image_url"))
            val tag = intent?.getStringExtra("tag")

            val fragment = ReportImageFragment()
            fragment.arguments = BundleUtils.bundleOf(
                "ad_info" to info,
                "image_url" to image,
                "tag" to tag
            )
            supportFragmentManager.commit {
                replace(R.id.fragment_container, fragment)
            }
        }
    }

    override fun setupObservers() = Unit

    override fun inflateBinding(inflater: LayoutInflater) =
        FragmentContainerBinding.inflate(inflater)
}
