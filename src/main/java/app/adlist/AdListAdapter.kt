package app.adlist

import ad.detail.SubAdViewHolder
import telviro.BranchedFunction1

/**
 * A row of the similar ads carousel under the name the click handler casts its row to (kind 3):
 * the class itself is [SubAdViewHolder].
 */
typealias AdListAdapter = SubAdViewHolder

/** The action run when the ad of this row is opened: the row's [SubAdViewHolder.listener]. */
val AdListAdapter.onAdClick: BranchedFunction1
    get() = listener
