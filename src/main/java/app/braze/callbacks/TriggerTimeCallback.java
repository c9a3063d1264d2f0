/*
 * Freezes three long values at construction. On invoke it passes them, in the same A, B, C order,
 * to n_2.a for selector 0 or to c_2.a for any other selector, and returns that result.
 */
package app.braze.callbacks;

import com.braze.managers.n_2;
import com.braze.triggers.managers.c_2;

import kotlin.jvm.functions.Function0;

public final class TriggerTimeCallback implements Function0 {
    public final int selector;
    public final long valueA;
    public final long valueB;
    public final long valueC;

    public TriggerTimeCallback(int selector, long valueA, long valueB, long valueC) {
        this.selector = selector;
        this.valueA = valueA;
        this.valueB = valueB;
        this.valueC = valueC;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return n_2.a(valueA, valueB, valueC);
            default:
                return c_2.a(valueA, valueB, valueC);
        }
    }
}
