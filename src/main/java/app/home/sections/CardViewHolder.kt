/*
 * Holds a card's layout binding and click handler, passing the binding's contentLayout, cast to
 * LinearLayout, up as the holder's view.
 */
package app.home.sections

import android.widget.LinearLayout
import app.home.HomeEventHandler
import app.ui.binding.AdDetailLayoutBinding

class CardViewHolder(
    val binding: AdDetailLayoutBinding,
    val onCardClick: HomeEventHandler
    ) : HomeViewHolder(binding.contentLayout as LinearLayout)
