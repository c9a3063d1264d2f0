/*
 * Hosts a KeyFeaturesFragment that shows key feature groups and feature tags passed in the
 * launching intent. onCreate configures the window before calling super. On first creation only,
 * init reads the parcelable group list under "arg_key_features_groups" and the string list under
 * "arg_feature_tags". It then passes both to the fragment as arguments and places the fragment in
 * the container.
 */
package it.mivenia.android.ad.detail.feature.presentation

import Ed.FragmentContainerBinding
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.commit
import app.main.BaseBindingActivity
import it.mivenia.android.R
import it.mivenia.android.ad.detail.domain.model.KeyFeaturesGroup
import p1.IntentExtrasCompat
import p5.AreaShape
import sensor.BundleUtils
import app.ui.AppBarSize
import features.KeyFeaturesFragment

/**
 * The entity activity to display key features groups fragment [KeyFeaturesFragment].
 * The key features groups are passed as parcelable collection by "arg_key_features_groups"
 * and the feature tags as string list by "arg_feature_tags".
 */
class KeyFeaturesActivity : BaseBindingActivity<FragmentContainerBinding>() {

    /*
     * Overrides
     */

    override fun init(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            // From API 34 the typed lookup through IntentExtrasCompat is used, and older versions
            // fall back to the deprecated untyped getter. The result is nullable and is passed on
            // without a check.
            val features = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ->
                    IntentExtrasCompat.getParcelableArrayListExtra(
                        intent,
                        "arg_key_features_groups",
                        KeyFeaturesGroup::class.java
                    )
                else ->
                    @Suppress("DEPRECATION")
                    intent.getParcelableArrayListExtra<KeyFeaturesGroup>("arg_key_features_groups")
            }

            // The platform getter returns null when the extra is absent, and no default is
            // substituted here.
            val tags = intent.getStringArrayListExtra("arg_feature_tags")
            KeyFeaturesFragment().apply {
                // The argument keys match the intent extra names, so the fragment reads its data
                // under the same keys the caller used.
                arguments = BundleUtils.bundleOf(
                    "arg_key_features_groups" to features,
                    "arg_feature_tags" to tags,
                )
                supportFragmentManager.commit {
                    // Replacing under a fixed tag lets the fragment be found later by the activity
                    // name.
                    this.replace(
                        R.id.fragment_container,
                        this@apply,
                        "KeyFeaturesActivity"
                    )
                }
            }
        }
    }

    override fun setupObservers() {
        // No-op
    }


    override fun inflateBinding(inflater: LayoutInflater) =
        FragmentContainerBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        val appBarSize = AppBarSize.SHORT
        // Configure the window before the activity is created.
        AreaShape.configureWindow(this, 6)
        super.onCreate(savedInstanceState)
    }
}
