/*
 * Vertical LinearLayout that inflates a form layout into itself. It forwards text and clicks to
 * the first field, while hide affects only the second field.
 */
package app.ui.view3

import ad.detail.EnergyClassView
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.AdDetailFormBinding

class ActionButtonView(
    context: Context
) : LinearLayout(context, null, 0), EnergyClassView {

    private val binding = AdDetailFormBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        orientation = VERTICAL
    }

    fun setText(text: CharSequence) {
        binding.formFirstField.text = text
    }

    fun setText(res: Int) {
        binding.formFirstField.setText(res)
    }

    /**
     * Clicks attach to the first field rather than to this layout, so the outer view itself gets
     * no listener.
     */
    override fun setOnClickListener(
        listener: OnClickListener?
    ) {
        binding.formFirstField.setOnClickListener(listener)
    }

    /**
     * GONE makes the second field give up its space, while the first field stays shown.
     */
    override fun hide() = with(binding.formSecondField.root) {
        visibility = View.GONE
    }

}
