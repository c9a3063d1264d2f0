// Stand-in for the News Feed card views of the Braze UI library (com.braze.ui.widget), which the
// Braze version on the class path (41) no longer has; the app still names them in its click handler
// (app.callbacks.ClickHandler kinds 7 to 10). A card view shows one card; a tap logs the click on the
// card and opens the card's url, if it has one.
package com.braze.ui.widget

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.FrameLayout
import com.braze.models.cards.Card

open class BaseFeedCardView<T : Card>(context: Context) : FrameLayout(context) {

    /** The card shown; null until one is set. */
    var card: T? = null

    companion object {
        /** Logs the click on [card] and opens its url from [context]; a card without url only logs. */
        @JvmStatic
        fun handleCardClick(context: Context, card: Card) {
            card.logClick()
            val url = card.url
            if (url.isNullOrEmpty()) return
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No app opens the url; the click stays logged.
            }
        }
    }
}
