/*
 * Lays out an ad's cost information and cost details as two sections of one inflated form. bind
 * shows each section only when its data is non-empty and sets the TelreTro and save-ad controls on
 * the info section. refresh then forwards to whichever section bind left visible, and click
 * listeners go straight to the info section.
 */
package costs

import ad.detail.EnergyClassView
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.AdDetailFormBinding
import it.mivenia.android.ad.detail.domain.model.Costs

class CostsSectionView(context: Context) : LinearLayout(context), EnergyClassView {

    internal val binding: AdDetailFormBinding

    init {
        // Attaching to this view at inflation places the form's sections inside this layout, so no
        // caller has to add them.
        binding = AdDetailFormBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(data: Costs, showTelreTro: Boolean, showSaveAd: Boolean) {
        data.apply {
            val infoEmpty = info.isEmpty()
            val detailsEmpty = details.isEmpty()

            binding.apply {
                if (!infoEmpty) {
                    costsInfo.visibility = View.VISIBLE
                    costsInfo.show(info)
                    // Save-ad visibility is set only on this branch, so empty info keeps whatever
                    // setting it had before.
                    costsInfo.setSaveAdVisible(showSaveAd)
                } else {
                    costsInfo.visibility = View.GONE
                }
                if (!detailsEmpty) {
                    costsDetails.visibility = View.VISIBLE
                    costsDetails.show(details)
                } else {
                    costsDetails.visibility = View.GONE
                }
                if (showTelreTro) {
                    costsInfo.setTelreTroVisible(true)
                } else {
                    costsInfo.setTelreTroVisible(false)
                }
            }
        }
    }

    override fun refresh() {
        // With info hidden, the details section is refreshed even when it is hidden too.
        if (binding.costsInfo.visibility == View.VISIBLE)
            binding.costsInfo.refresh()
        else
            binding.costsDetails.refresh()
    }

    fun setOnTelreTroClickListener(listener: OnClickListener?) {
        binding.costsInfo.setOnTelreTroClickListener(listener)
    }

    fun setSaveAdClickListener(listener: OnClickListener?) {
        binding.costsInfo.setSaveAdClickListener(listener)
    }
}
