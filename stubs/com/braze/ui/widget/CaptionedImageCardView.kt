// Stand-in for the Braze News Feed view of a card with an image, a title and a caption (see BaseFeedCardView.kt: not in the Braze
// version on the class path).
package com.braze.ui.widget

import android.content.Context
import android.view.View
import com.braze.models.cards.CaptionedImageCard

class CaptionedImageCardView(context: Context) : BaseFeedCardView<CaptionedImageCard>(context) {

    companion object {
        /** The tap on [cardView] showing [card]: logs the click and opens the card's url. */
        @JvmStatic
        fun i(cardView: CaptionedImageCardView, card: CaptionedImageCard, clicked: View) {
            handleCardClick(cardView.context, card)
        }
    }
}
