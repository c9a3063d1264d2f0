/*
 * A plain RecyclerView.ViewHolder that keeps an expandable card binding, whose root must be a
 * CardView, and a search-mode callback.
 */
package app.home.sections

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.home.HomeEventHandler
import app.ui.binding.ExpandableCardBinding

class SearchModeHolder(
    val binding: ExpandableCardBinding,
    val onSearchModeClick: HomeEventHandler,
) : RecyclerView.ViewHolder(binding.root as CardView)
