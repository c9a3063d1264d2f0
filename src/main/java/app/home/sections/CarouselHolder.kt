/*
 * Holds a carousel row built on a PolymorphicBinding with a LinearLayout root, plus a ClickRelay
 * made from the search-mode callback.
 */
package app.home.sections

import android.widget.LinearLayout
import app.home.HomeEventHandler
import app.ui.binding.PolymorphicBinding
import profile.ClickRelay

class CarouselHolder(
    val binding: PolymorphicBinding,
    onSearchModeClick: HomeEventHandler,
) : HomeViewHolder(binding.root as LinearLayout) {
    val clickListener = ClickRelay(onSearchModeClick)
}
