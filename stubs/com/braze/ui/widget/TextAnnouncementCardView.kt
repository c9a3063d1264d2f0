// Stand-in for the Braze News Feed view of a text announcement card (see BaseFeedCardView.kt: not in the Braze
// version on the class path).
package com.braze.ui.widget

import android.content.Context
import android.view.View
import com.braze.models.cards.TextAnnouncementCard

class TextAnnouncementCardView(context: Context) : BaseFeedCardView<TextAnnouncementCard>(context) {

    companion object {
        /** The tap on [cardView] showing [card]: logs the click and opens the card's url. */
        @JvmStatic
        fun i(cardView: TextAnnouncementCardView, card: TextAnnouncementCard, clicked: View) {
            handleCardClick(cardView.context, card)
        }
    }
}
