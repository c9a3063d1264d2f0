package ad.detail

import adview.AdItemView
import androidx.recyclerview.widget.RecyclerView
import telviro.BranchedFunction1

/**
 * Row of the similar ads carousel of the ad detail: the ad card view and the action run when a
 * similar ad is opened.
 */
class SubAdViewHolder(
    val adView: AdItemView,
    val listener: BranchedFunction1,
) : RecyclerView.ViewHolder(adView)
