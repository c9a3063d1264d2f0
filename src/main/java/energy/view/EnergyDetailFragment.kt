/*
 * Full-screen energy class detail: reads the EnergyClass passed under "arg_energy_class" and fills
 * a consumptions section and a features list, hiding each when its list is empty. createContent
 * must run before onViewCreated because it assigns the binding used there. A ScrollListener in
 * mode 0 calls back into this fragment to animate the toolbar elevation as the content scrolls.
 */
package energy.view

import it.mivenia.android.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapters.DetailRowsAdapter
import app.bundle.readParcelable
import app.handlers.FeatureMapper
import app.handlers.MatcherUtils
import app.ui.binding.AdSearchFilterBinding
import base.BaseToolbarFragment
import it.mivenia.android.ad.detail.energy.presentation.model.EnergyClass

class EnergyDetailFragment : BaseToolbarFragment() {

    override fun getTitle(): String =
        getString(R.string.ad_detail_energy_class_title)

    private lateinit var binding: AdSearchFilterBinding

    override fun createContent(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): View {
        // Inflated without attaching to parent; the root is returned for the caller to place.
        val binding = AdSearchFilterBinding.inflate(inflater, parent, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        val elevationDp = viewDelegate.value.toFloat()
        // Starts the toolbar flat by animating from the target elevation down to 0.
        animateValue(elevationDp, 0f)
        // Mode 0 makes the listener cast its target back to this fragment.
        val clickListener = ScrollListener(this, elevationDp, 0)
        binding.filterLayout.setOnScrollChangeListener(clickListener)

        val arguments = requireArguments()
        val energyClass = arguments.readParcelable("arg_energy_class", EnergyClass::class.java)
        // Throws NullPointerException if the argument is missing.
        val consumptions = energyClass!!.consumptions
        val hasConsumptions = consumptions.isNotEmpty()
        val consumptionView = binding.scrollContainer
        if (!hasConsumptions) {
            consumptionView.visibility = View.GONE
            // The checkboxGroup row is hidden both here and when features are empty.
            binding.checkboxGroup.rowView.visibility = View.GONE
        } else {
            consumptionView.visibility = View.VISIBLE
            consumptionView.bindConsumptions(consumptions)
        }
        // The same argument is read again to get the features list.
        val savedStateReference = requireArguments()
        val features = savedStateReference.readParcelable("arg_energy_class", EnergyClass::class.java)!!.features

        if (features.isEmpty()) {
            binding.filterButton.setVisibility(View.GONE)
            binding.checkboxGroup.rowView.setVisibility(View.GONE)
            // The early return skips adapter and transformer setup, which only a non-empty list
            // needs.
            return
        }

        val rowsAdapter = DetailRowsAdapter()
        val featuresLayout = binding.filterButton
        // Adapter and transformer are set before setItems so the items go through them.
        featuresLayout.setAdapter(rowsAdapter)
        featuresLayout.setTransformer(FeatureMapper(MatcherUtils()))
        featuresLayout.setVisibility(View.VISIBLE)
        featuresLayout.setItems(features)
    }
}
