package app.ads.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding.AdSearchFilterBinding

/**
 * One card of the list sections: a title, a body text, an image and a row of link buttons, which
 * the section adds to [Binding.scrollContainer].
 */
class AdCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** The card's views, under the names of the layout's ids. */
    val binding: Binding

    init {
        orientation = VERTICAL
        val inflated = AdSearchFilterBinding.inflate(LayoutInflater.from(context), this)
        binding = Binding(
            filterLayout = inflated.filterLayout as TextView,
            filterButton = inflated.filterButton as TextView,
            image = inflated.checkboxGroup as ImageView,
            scrollContainer = inflated.scrollContainer as LinearLayout,
        )
    }

    /**
     * [filterLayout] shows the title and [filterButton] the body; [scrollContainer] holds the link
     * buttons.
     */
    class Binding(
        val filterLayout: TextView,
        val filterButton: TextView,
        val image: ImageView,
        val scrollContainer: LinearLayout,
    )
}
