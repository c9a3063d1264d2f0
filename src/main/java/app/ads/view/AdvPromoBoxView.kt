package app.ads.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

/**
 * One promotional box of an ad detail (a gas or electricity offer): its title, its subtitle and
 * the button that opens the offer.
 */
class AdvPromoBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialCardView(context, attrs) {

    private val titleView = TextView(context)
    private val subtitleView = TextView(context)
    private val button = MaterialButton(context)

    init {
        val padding = (16 * resources.displayMetrics.density).toInt()
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(titleView, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            addView(subtitleView, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            addView(button, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** Shows the box's texts; a click on its button calls [onClick]. */
    fun bind(title: String, subtitle: String, buttonLabel: String, onClick: () -> Unit) {
        titleView.text = title
        subtitleView.text = subtitle
        button.text = buttonLabel
        button.setOnClickListener { onClick() }
    }
}
