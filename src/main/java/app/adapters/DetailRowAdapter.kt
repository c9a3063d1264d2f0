/*
 * Builds one AdDetailRowItem per position: from a FeatureItem with its icon when type is 0, and
 * from a FeatureLabel without an icon for any other type. A null item becomes an empty View. The
 * last position gets zero bottom padding.
 */
package app.adapters

import android.view.View
import android.view.ViewGroup
import features.FeatureItem
import app.ui.controls.FeatureLabel
import it.mivenia.android.ad.detail.feature.presentation.AdDetailRowItem

class DetailRowAdapter(private val type: Int) : BaseRowAdapter() {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return when (type) {
            0 -> {
                // An item that is not a FeatureItem makes the cast throw, while a null one returns
                // an empty View.
                val item = items[position] as FeatureItem? ?: return View(parent.context)

                val isLastItem = position == items.size - 1

                val view = AdDetailRowItem(parent.context).apply {
                    setValues(item.label, item.iconRes, item.value)
                }

                if (isLastItem) {
                    view.setPadding(
                        view.paddingLeft, view.paddingTop, view.paddingRight, 0
                    )
                }

                view
            }

            else -> {
                // DetailRowsAdapter's type 2 reaches this branch through DetailRowAdapter(1) for
                // the rows of its expandable table.
                val item = items[position] as FeatureLabel? ?: return View(parent.context)

                val isLastItem = position == items.size - 1

                AdDetailRowItem(parent.context).apply {
                    setValues(item.label, null, item.value)

                    if (isLastItem) {
                        setPadding(
                            paddingLeft, paddingTop, paddingRight, 0
                        )
                    }
                }
            }
        }
    }

}
