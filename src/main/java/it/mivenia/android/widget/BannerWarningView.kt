/*
 * A warning banner built by inflating banner_view into this frame and wrapping it in an
 * AdDetailFormBinding. The constructor fails if the button, icon or title view is missing. The
 * setters then change the message text, show or hide the button and adjust the padding to match,
 * and attach the button's click listener.
 */
package it.mivenia.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.AdDetailFormBinding
import com.google.android.material.button.MaterialButton
import it.mivenia.android.R
import app.common.b_2
import dimens.DimensUtils

class BannerWarningView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: AdDetailFormBinding

    init {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.banner_view, this, false)
        addView(itemView)

        // The views are looked up in this order: floor, form_icon, form_title. The first one
        // missing throws a NullPointerException with its resource name.
        binding = (b_2.j(itemView, R.id.floor) as MaterialButton?)?.let { viewA ->
            if (b_2.j(itemView, R.id.form_icon) as ImageView? == null) {
                throw NullPointerException("Missing required view with ID: ${itemView.resources.getResourceName(R.id.form_icon)}")
            }

            val viewC = b_2.j(itemView, R.id.form_title) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${itemView.resources.getResourceName(R.id.form_title)}")

            AdDetailFormBinding(itemView as ConstraintLayout, viewA, viewC, 8)
        } ?: throw NullPointerException("Missing required view with ID: ${itemView.resources.getResourceName(R.id.floor)}")
    }

    fun setBannerMessage(message: CharSequence) {
        (binding.formSecondField as TextView).text = message
    }

    /**
     * With a resource, the button is shown and the bottom padding drops to 4 dp (16/16/16/4),
     * because the button sits at the bottom. With null, the button is GONE and the padding is 16
     * dp on every side.
     */
    fun setButtonText(resId: Int?) {
        if (resId != null) {
            (binding.formFirstField as MaterialButton).visibility = View.VISIBLE
            (binding.formFirstField as MaterialButton).setText(resId)
            (binding.formRoot as ConstraintLayout).setPadding(
                DimensUtils.dpToPx(16, context),
                DimensUtils.dpToPx(16, context),
                DimensUtils.dpToPx(16, context),
                DimensUtils.dpToPx(4, context)
            )
        } else {
            (binding.formFirstField as MaterialButton).visibility = View.GONE
            val padding = DimensUtils.dpToPx(16, context)
            (binding.formRoot as ConstraintLayout).setPadding(padding, padding, padding, padding)
        }
    }

    /**
     * This affects only the button; the rest of the banner gets no listener.
     */
    fun setOnButtonClickListener(listener: OnClickListener) {
        (binding.formFirstField as MaterialButton).setOnClickListener(listener)
    }
}
