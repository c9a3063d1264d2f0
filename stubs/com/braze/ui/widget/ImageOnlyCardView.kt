// Stand-in for the Braze News Feed view of a card that is only an image (see BaseFeedCardView.kt: not in the Braze
// version on the class path).
package com.braze.ui.widget

import android.content.Context
import android.view.View
import com.braze.models.cards.ImageOnlyCard

class ImageOnlyCardView(context: Context) : BaseFeedCardView<ImageOnlyCard>(context) {

    companion object {
        /** The tap on [cardView] showing [card]: logs the click and opens the card's url. */
        @JvmStatic
        fun i(cardView: ImageOnlyCardView, card: ImageOnlyCard, clicked: View) {
            handleCardClick(cardView.context, card)
        }
    }
}
