/*
 * Builds one of two card log messages from an int and an adapter when invoked. Kind 0 gives the
 * cannot-dismiss message; any other kind gives the cannot-return message.
 */
package app.dispatch2;

import com.braze.ui.contentcards.adapters.ContentCardAdapter;

import kotlin.jvm.functions.Function0;

public final class AdapterInvoker
implements Function0 {
    public final int kind;
    public final int arg;
    public final ContentCardAdapter adapter;

    public AdapterInvoker(int arg, int kind, ContentCardAdapter adapter) {
        this.kind = kind;
        this.arg = arg;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                return com.braze.support.BrazeLambdaMessages.cannotReturnCard(this.arg, this.adapter);
            }
            // Case 0 has no body and leaves the switch, reaching the dismiss message below.
            case 0: 
        }
        return com.braze.support.BrazeLambdaMessages.cannotDismissCard(this.arg, this.adapter);
    }
}
