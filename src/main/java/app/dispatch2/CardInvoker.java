package app.dispatch2;

import com.braze.models.cards.Card;
import com.braze.ui.contentcards.adapters.ContentCardAdapter;
import com.braze.ui.widget.BaseCardView;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that passes one card to a static function chosen by kind.
 */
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
            // Kinds outside 0 to 11 use this branch.
            default: {
                return Card.f(this.card);
            }
            case 11: {
                return Card.d(this.card);
            }
            case 10: {
                return Card.e(this.card);
            }
            case 9: {
                return Card.i(this.card);
            }
            case 8: {
                return Card.c(this.card);
            }
            case 7: {
                return Card.h(this.card);
            }
            case 6: {
                return BaseCardView.f(this.card);
            }
            case 5: {
                return BaseCardView.c(this.card);
            }
            case 4: {
                return BaseCardView.a(this.card);
            }
            case 3: {
                return BaseCardView.e(this.card);
            }
            case 2: {
                return BaseCardView.d(this.card);
            }
            case 1: {
                return ContentCardAdapter.i(this.card);
            }
            // Kind 0 leaves the switch and reaches the return below.
            case 0: 
        }
        return ContentCardAdapter.d(this.card);
    }
}
