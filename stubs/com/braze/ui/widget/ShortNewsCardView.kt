// Stand-in for the Braze News Feed view of a short news card (icon, title, text) (see BaseFeedCardView.kt: not in the Braze
// version on the class path).
package com.braze.ui.widget

import android.content.Context
import android.view.View
import com.braze.models.cards.ShortNewsCard

class ShortNewsCardView(context: Context) : BaseFeedCardView<ShortNewsCard>(context) {

    companion object {
        /** The tap on [cardView] showing [card]: logs the click and opens the card's url. */
        @JvmStatic
        fun i(cardView: ShortNewsCardView, card: ShortNewsCard, clicked: View) {
            handleCardClick(cardView.context, card)
        }
    }
}
