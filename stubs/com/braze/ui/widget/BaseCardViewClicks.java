package com.braze.ui.widget;

import com.braze.models.cards.Card;
import com.braze.ui.actions.IAction;

/**
 * Stand-in for a private lambda of the Braze SDK's card views (the click listener that
 * BaseContentCardView.bindViewHolder sets): a tap on a card view handles the click on its card with
 * the card's action. The SDK keeps the listener private and the click handling protected; this
 * helper lives in the card views' package to reach it.
 */
public final class BaseCardViewClicks {
    private BaseCardViewClicks() {
    }

    /** Handles a click of [card] shown by [view], performing [action] unless a listener takes it. */
    public static void handleCardClick(BaseCardView<?> view, Card card, IAction action) {
        view.handleCardClick(view.applicationContext, card, action);
    }
}
