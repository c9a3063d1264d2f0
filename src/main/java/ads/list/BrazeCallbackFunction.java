/*
 * Zero-argument function whose kind decides what invoke does with the wrapped callback. Kind 0
 * runs the callback and returns Unit. Kinds 1 and 2, and any other value, pass the callback to a
 * helper from the Braze SDK and return that helper's result.
 */
package ads.list;

import com.braze.support.BrazeLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BrazeCallbackFunction implements Function0 {

    public final int kind;
    public final Function0 callback;

    public BrazeCallbackFunction(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Function0 function0 = this.callback;
        switch (kind) {
            case 0:
                function0.invoke();
                return Unit.INSTANCE;
            case 1:
                return com.braze.s_2.a(function0);
            case 2:
                return com.braze.u_2.a(function0);
            default:
                return com.braze.support.BrazeLoggerMessages.b(function0);
        }
    }

}
