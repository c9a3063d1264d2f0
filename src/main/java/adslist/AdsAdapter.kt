package adslist

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter of an ads list made of [AdsRow]s: the rows are diffed when a new list is submitted and
 * each kind of row has its own view type; the screen that shows the list makes and binds the
 * rows' views.
 */
abstract class AdsAdapter : ListAdapter<Any, RecyclerView.ViewHolder>(RowDiff) {

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is AdRow -> VIEW_TYPE_AD
        is RecommendationsRow -> VIEW_TYPE_RECOMMENDATIONS
        BannerRow -> VIEW_TYPE_BANNER
        else -> throw IllegalStateException("Unknown row at $position")
    }

    /** Rows are the same when they show the same ad, or are the same single row. */
    private object RowDiff : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when {
            oldItem is AdRow && newItem is AdRow -> oldItem.ad.id == newItem.ad.id
            else -> oldItem::class == newItem::class
        }

        @android.annotation.SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }

    companion object {
        const val VIEW_TYPE_AD = 0
        const val VIEW_TYPE_RECOMMENDATIONS = 1
        const val VIEW_TYPE_BANNER = 2
    }
}
