/*
 * Inflates view_swipe_card into itself and keeps its button and secondary row in an
 * AdDetailFormBinding, which the click and hide overrides read back by casting the stored fields.
 */
package ad.report.errors

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.AdDetailFormBinding
import app.ui.binding.CheckableRowBinding
import com.google.android.material.button.MaterialButton
import ad.detail.EnergyClassView
import it.mivenia.android.R

/**
 * Card with a button that receives the clicks set through [setOnClickListener];
 * [hide] hides its secondary row.
 */
class SwipeCardView @JvmOverloads constructor(
    context: Context
) : FrameLayout(context), EnergyClassView {

    private val binding: AdDetailFormBinding

    init {
        inflate(context, R.layout.view_swipe_card, this)
        // missingId follows the lookup in progress, so the exception names the button if it is
        // absent, otherwise the row.
        var missingId = R.id.swipe_card_view_button
        val button = ViewBindings.findChildViewById<MaterialButton>(this, R.id.swipe_card_view_button)
        val row = if (button != null) {
            missingId = R.id.content_unavailable
            ViewBindings.findChildViewById<View>(this, R.id.content_unavailable)
        } else {
            null
        }
        if (button == null || row == null) {
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }
        // The button goes in the first field and the row, wrapped in CheckableRowBinding, goes in
        // the second; the casts in both overrides below depend on these slots.
        binding = AdDetailFormBinding(this, button, CheckableRowBinding(row, 1), 5)
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        (binding.formFirstField as MaterialButton).setOnClickListener(l)
    }

    /**
     * GONE also removes the row's space from the layout.
     */
    override fun hide() {
        (binding.formSecondField as CheckableRowBinding).rowView.visibility = View.GONE
    }
}
