/*
 * Provides three shared two-argument functions, for arity 0, 1 and 2, that emit no content. Each
 * one reads the flags from its second argument and, when allowed, tells the composer to skip to
 * the end of its group. The three branches behave the same way.
 */
package app.ui.compose;

import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {

    public static final ContentLambda arity0Instance = new ContentLambda(0);
    public static final ContentLambda arity1Instance = new ContentLambda(1);
    public static final ContentLambda arity2Instance = new ContentLambda(2);

    public final int arity;

    public ContentLambda(int variant) {
        this.arity = variant;
    }

    @Override
    public Object invoke(Object composer, Object handle) {
        switch (this.arity) {
            case 0:
                Composer ui = (Composer) composer;
                // The second argument must be a Number, and only its low two bits are read. For
                // example, flags 6 give 6 & 3 = 2, so a composer that is skipping jumps to the
                // group end; flags 3 give 3, and nothing is called.
                int flags = ((Number) handle).intValue();
                if ((flags & 3) == 2 && ui.getSkipping()) {
                    ui.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer ui2 = (Composer) composer;
                int flags2 = ((Number) handle).intValue();
                if ((flags2 & 3) == 2 && ui2.getSkipping()) {
                    ui2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer ui3 = (Composer) composer;
                int flags3 = ((Number) handle).intValue();
                if ((flags3 & 3) == 2 && ui3.getSkipping()) {
                    ui3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
