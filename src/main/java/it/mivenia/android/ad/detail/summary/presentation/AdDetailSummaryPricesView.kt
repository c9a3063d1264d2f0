/*
 * Inflates the summary prices layout into a vertical LinearLayout, wraps its required table in an
 * AdDetailButtonBinding and gives that table a DetailRowAdapter; AdDetailSummaryView later fills
 * the table through binding.actionButton.
 */
package it.mivenia.android.ad.detail.summary.presentation

import app.adapters.DetailRowAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.AdDetailButtonBinding
import it.mivenia.android.R
import it.mivenia.android.widget.ExpandableTableLayout
import views.ViewLookup

class AdDetailSummaryPricesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0) {

    val binding: AdDetailButtonBinding

    init {
        LayoutInflater.from(getContext()).inflate(R.layout.view_ad_detail_summary_prices, this)

        // Inflation must run first, since the table is searched for among the inflated children; a
        // missing table fails construction with a message naming the resource.
        val tableLayout = ViewLookup.findChildViewById(this, R.id.table_layout) as ExpandableTableLayout<*>?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.table_layout)
            )

        binding = AdDetailButtonBinding(this, tableLayout, 2)

        orientation = VERTICAL
        // Top and bottom both get this value, while left and right keep whatever padding the view
        // already has.
        val verticalPadding = resources.getDimensionPixelSize(R.dimen.dimen16dp)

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
