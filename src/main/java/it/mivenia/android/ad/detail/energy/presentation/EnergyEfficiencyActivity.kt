/*
 * Hosts an EnergyDetailFragment that shows an EnergyClass taken from the launching intent under
 * "arg_energy_class". onCreate configures the window before calling super. On first creation only,
 * init copies the EnergyClass into the fragment's arguments and puts the fragment into the
 * container.
 */
package it.mivenia.android.ad.detail.energy.presentation

import Ed.FragmentContainerBinding
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.commit
import app.main.BaseBindingActivity
import it.mivenia.android.R
import it.mivenia.android.ad.detail.energy.presentation.model.EnergyClass
import p1.IntentExtras
import p5.AreaShape
import sensor.BundleUtils
import energy.view.EnergyDetailFragment
import app.ui.AppBarSize

/**
 * The [EnergyEfficiencyActivity] displays the given energy certification dataset into
 * a dedicated fragment [EnergyDetailFragment].
 *
 * - [EnergyClass] passed in the intent as "arg_energy_class".
 */
class EnergyEfficiencyActivity : BaseBindingActivity<FragmentContainerBinding>() {

    /*
     * Overrides
     */

    override fun init(savedInstanceState: Bundle?) {
        // On recreation the fragment manager restores the fragment already added, so skipping here
        // avoids adding a second copy.
        if (savedInstanceState == null) {
            // The !! makes a launch without this extra fail at once with a NullPointerException.
            val energyClass = IntentExtras.getParcelableExtra(
                intent,
                "arg_energy_class",
                EnergyClass::class.java
            )!!
            EnergyDetailFragment().apply {
                arguments = BundleUtils.bundleOf("arg_energy_class" to energyClass)
                supportFragmentManager.commit {
                    // replace removes any fragment already in the container and tags the new one
                    // with the activity name.
                    this.replace(
                        R.id.fragment_container,
                        this@apply,
                        "EnergyEfficiencyActivity"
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
