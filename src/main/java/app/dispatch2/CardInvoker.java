/*
 * Builds a log message about one card only when invoke is called, choosing among 13 message
 * builders by kind. Kinds 1 to 11 each have their own builder. Kind 0 leaves the switch and
 * reaches the impression-logged message at the end. Any other value, such as 12 or -1, gets the
 * card-click message. The card is the only argument every builder receives.
 */
package app.dispatch2;

import com.braze.models.cards.Card;
import com.braze.ui.contentcards.adapters.ContentCardAdapter;
import com.braze.ui.widget.BaseCardView;

import kotlin.jvm.functions.Function0;

public final class CardInvoker
implements Function0 {
    public final int kind;
    public final Card card;

    public CardInvoker(Card card, int kind) {
        this.kind = kind;
        this.card = card;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Reached for any kind below 0 or above 11, for example 12 yields loggedCardClick.
            default: {
                return com.braze.support.BrazeLambdaMessages.loggedCardClick(this.card);
            }
            case 11: {
                return com.braze.support.BrazeLambdaMessages.loggingControlCardImpression(this.card);
            }
            case 10: {
                return com.braze.support.BrazeLambdaMessages.failedToLogCardImpression(this.card);
            }
            case 9: {
                return com.braze.support.BrazeLambdaMessages.failedToLogCardAsClicked(this.card);
            }
            case 8: {
                return com.braze.support.BrazeLambdaMessages.loggingCardImpression(this.card);
            }
            case 7: {
                return com.braze.support.BrazeLambdaMessages.failedToLogCardClicked(this.card);
            }
            case 6: {
                return com.braze.support.BrazeLambdaMessages.cardClickHandledByListener(this.card);
            }
            case 5: {
                return com.braze.support.BrazeLambdaMessages.cardActionNonNull(this.card);
            }
            case 4: {
                return com.braze.support.BrazeLambdaMessages.handlingCardClick(this.card);
            }
            case 3: {
                return com.braze.support.BrazeLambdaMessages.cardActionNull(this.card);
            }
            case 2: {
                return com.braze.support.BrazeLambdaMessages.executingNonUriCardAction(this.card);
            }
            case 1: {
                return com.braze.support.BrazeLambdaMessages.cardImpressionAlreadyCounted(this.card);
            }
            // Case 0 has no body, so control leaves the switch for the final return.
            case 0: 
        }
        return com.braze.support.BrazeLambdaMessages.loggedCardImpression(this.card);
    }
}
