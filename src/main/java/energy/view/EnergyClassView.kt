/*
 * Shows the energy section of an ad, choosing between the consumptions view, the features list and
 * a show-more button by which of the EnergyClass lists are empty. When both are empty the whole
 * view is hidden. The binding must be assigned before bind, hide or setOnShowMoreClickListener is
 * called.
 */
package energy.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.ui.binding.AdDetailEnergyBinding
import it.mivenia.android.ad.detail.energy.presentation.model.EnergyClass

class EnergyClassView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : LinearLayout(context, attrs), ad.detail.EnergyClassView {

    /**
     * lateinit: any access before assignment throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: AdDetailEnergyBinding

    fun bind(data: EnergyClass) {
        val consumptions = data.consumptions
        val hasConsumptions = consumptions.isNotEmpty()
        val features = data.features
        val hasFeatures = features.isNotEmpty()
        // With both lists present only consumptions are drawn inline; features stay behind the
        // show-more button.
        if (hasConsumptions && hasFeatures) {
            binding.energyView.let { view ->
                view.isVisible = true
                view.bindConsumptions(consumptions)
            }
            binding.featuresLayout.isVisible = false
            binding.energyButton.isVisible = true
        } else if (hasConsumptions && !hasFeatures) {
            binding.energyView.let { view ->
                view.isVisible = true
                view.bindConsumptions(consumptions)
            }
            binding.featuresLayout.isVisible = false
            binding.energyButton.isVisible = false
        } else if (!hasConsumptions && hasFeatures) {
            binding.featuresLayout.let { view ->
                view.isVisible = true
                view.setItems(features)
            }
            binding.energyView.isVisible = false
            // The button only appears for more than four features, so 5 features show it and 4 do
            // not.
            binding.energyButton.isVisible = data.features.size > 4
        } else {
            // Only this branch hides the view itself, and no branch of bind sets it visible again.
            isVisible = false
        }
    }

    /**
     * Hides just the extra row, not the whole section.
     */
    override fun hide() {
        binding.energyExtra.rowView.isVisible = false
    }

    fun setOnShowMoreClickListener(listener: View.OnClickListener?) {
        binding.energyButton.setOnClickListener(listener)
    }
}
