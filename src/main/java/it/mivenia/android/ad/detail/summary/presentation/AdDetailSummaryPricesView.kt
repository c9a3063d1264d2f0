package it.mivenia.android.ad.detail.summary.presentation

import app.adapters.DetailRowAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.AdDetailButtonBinding
import it.mivenia.android.widget.ExpandableTableLayout
import views.ViewLookup

class AdDetailSummaryPricesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0) {

    val binding: AdDetailButtonBinding

    init {
        LayoutInflater.from(getContext()).inflate(2131624007, this)

        // The expandable table is required by the layout; its absence fails early with the
        // resource name in the message.
        val tableLayout = ViewLookup.findChildViewById(this, 2131427430) as ExpandableTableLayout<*>?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(2131427430)
            )

        binding = AdDetailButtonBinding(this, tableLayout, 2)

        orientation = VERTICAL
        val verticalPadding = resources.getDimensionPixelSize(2131165537)

        // The same vertical padding value is applied to the top and bottom edges, while left and
        // right keep their current values.
        setPadding(
            paddingLeft,
            verticalPadding,
            paddingRight,
            verticalPadding
        )

        (binding.actionButton as ExpandableTableLayout<*>).adapter = DetailRowAdapter(1)
    }
}
