// Stand-in for the News Feed fragment of the Braze UI library (com.braze.ui.BrazeFeedFragment),
// which the Braze version on the class path (41) no longer has; the app still names its card
// ordering (app.map.input.ComparatorByKind kind 14). The fragment shows nothing.
package com.braze.ui

import androidx.fragment.app.Fragment
import com.braze.models.cards.Card

open class BrazeFeedFragment : Fragment() {

    companion object {
        /** The order of News Feed cards: the most recently created card first. */
        @JvmStatic
        fun p0(cardA: Card, cardB: Card): Int = cardB.created.compareTo(cardA.created)
    }
}
