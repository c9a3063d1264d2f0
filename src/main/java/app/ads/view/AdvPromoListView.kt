/*
 * Fills up to two promo slots in a vertical layout from a list of promo boxes, choosing the slot
 * by box type: gas boxes go to the top slot, electricity boxes to the bottom one, and unknown ones
 * are dropped. hide() collapses the whole container.
 */
package app.ads.view

import ad.detail.EnergyClassView
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.callbacks.Action
import app.ui.binding.AdvPromoListViewBinding
import it.mivenia.android.ad.detail.adv.data.model.AdvPromoBox
import it.mivenia.android.ad.detail.adv.data.model.AdvPromoType

class AdvPromoListView(
    context: Context
) : LinearLayout(context, null, 0), EnergyClassView {

    private val binding = AdvPromoListViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    /**
     * If two boxes share a type, the later one is bound over the earlier in the same slot. Each
     * slot's click hands its own box to onAdvInfoClick.
     */
    fun bind(data: List<AdvPromoBox>, onAdvInfoClick: Action) {
        data.forEach { box ->
            when (box.type) {
                AdvPromoType.GAS -> binding.topAdv.bind(box.title, box.subtitle, box.buttonLabel) { onAdvInfoClick(box) }
                AdvPromoType.ELECTRICITY -> binding.bottomAdv.bind(box.title, box.subtitle, box.buttonLabel) { onAdvInfoClick(box) }
                AdvPromoType.UNKNOWN -> Unit
            }
        }
    }

    override fun hide() {
        binding.advContainer.root.visibility = View.GONE
    }
}
