/*
 * Shows key feature groups in a RecyclerView, one form per KeyFeaturesGroup, plus a footer row
 * that shows the footers as tags. Each form holds an optional heading and one AdDetailRowItem per
 * feature in the group. showIcons is copied into each holder when the holder is created, and
 * binding reads that copy, so changing showIcons later affects only holders created afterwards.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AdDetailFormBinding
import app.ui.icons.convert
import app.ui.list.LoadMoreAdapter
import it.mivenia.android.R
import it.mivenia.android.ad.detail.domain.model.KeyFeaturesGroup
import it.mivenia.android.ad.detail.feature.presentation.AdDetailFeaturesTagsView
import it.mivenia.android.ad.detail.feature.presentation.AdDetailRowItem

class KeyFeaturesAdapter : LoadMoreAdapter() {

    var showIcons = false

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as KeyFeatureFormHolder
        val formItem = items[position] as KeyFeaturesGroup
        val binding = holder.binding

        (binding.formSecondField as LinearLayout).removeAllViews()

        val containerLayout = binding.formSecondField as LinearLayout
        val headingView = (binding.formFirstField as TextView).also {
            // The heading appears only when icons are shown, using the group's label or a default
            // string when the label is null.
            if (holder.showIcons) {
                it.visibility = View.VISIBLE
                it.text = formItem.label ?: containerLayout.context.getString(R.string.features_default_heading)
            } else {
                it.visibility = View.GONE
            }
        }

        for (item in formItem.items) {
            containerLayout.addView(
                AdDetailRowItem(headingView.context).apply {
                    setValues(
                        item.label,
                        if (holder.showIcons) item.icon.convert() else null,
                        item.value
                    )
                }
            )
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = AdDetailFormBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return KeyFeatureFormHolder(view, showIcons)
    }

    override fun onBindFooterViewHolder(holder: RecyclerView.ViewHolder) {
        holder as AdKeyFeaturesHolder
        val features = footers
        val binding = holder.featuresView.binding
        features?.let {
            // Null footers leave the tag layout as it was; the second list passed is always empty.
            binding.overflowLayout.setItems(it, emptyList())
        }
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = AdDetailFeaturesTagsView(parent.context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val bottomPadding = parent.resources.getDimensionPixelSize(R.dimen.bottom_padding)
            val topPadding = parent.resources.getDimensionPixelSize(R.dimen.top_padding)
            // Top and bottom padding come from dimension resources, while left and right keep the
            // view's own values.
            setPadding(paddingLeft, topPadding, paddingRight, bottomPadding)
            binding.overflowLayout.maxItems = -1
        }
        return AdKeyFeaturesHolder(
            view
        )
    }

}
