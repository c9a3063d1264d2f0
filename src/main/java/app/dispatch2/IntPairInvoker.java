/*
 * Builds one log message from two ints when invoked, choosing the builder by kind. Kinds 1 to 5
 * have their own builders, kind 0 gets the invalid-range message after the switch, and any other
 * value gets the remote-bitmap sampling message.
 */
package app.dispatch2;

import com.braze.managers.l0_2;
import com.braze.requests.util.g;
import com.braze.support.BrazeImageUtils;
import com.braze.ui.contentcards.adapters.ContentCardAdapter;
import com.braze.support.BrazeLambdaMessages;

import kotlin.jvm.functions.Function0;

public final class IntPairInvoker
implements Function0 {
    public final int kind;
    public final int arg1;
    public final int arg2;

    /**
     * The constructor takes arg1, arg2 and then kind, and every builder receives arg1 before arg2.
     */
    public IntPairInvoker(int arg1, int arg2, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                return com.braze.support.BrazeLambdaMessages.samplingRemoteBitmap(this.arg1, this.arg2);
            }
            case 5: {
                return com.braze.support.BrazeLambdaMessages.displaySize(this.arg1, this.arg2);
            }
            case 4: {
                return com.braze.support.BrazeLambdaMessages.samplingLocalBitmap(this.arg1, this.arg2);
            }
            case 3: {
                // Kinds 2 and 3 give both ints to static helpers of other types.
                return g.b(this.arg1, this.arg2);
            }
            case 2: {
                return l0_2.a(this.arg1, this.arg2);
            }
            case 1: {
                return com.braze.support.BrazeLambdaMessages.layoutHeight(this.arg1, this.arg2);
            }
            // Case 0 leaves the switch and returns invalidVisibleRange below.
            case 0: 
        }
        return com.braze.support.BrazeLambdaMessages.invalidVisibleRange(this.arg1, this.arg2);
    }
}
