/*
 * Carries a serializable value, an object and a boolean and turns them into a message chosen by
 * operation code. The casts in each case fix what the fields must hold for that code.
 */
package app.braze.deferred;

import com.braze.Braze;
import com.braze.models.q;

import java.io.Serializable;
import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class MixedArgsCall implements Function0 {
    public final Serializable first;
    public final Object second;
    public final boolean flag;
    public final int operation;

    public MixedArgsCall(Serializable first, Object second, boolean flag,
            int operation) {
        this.operation = operation;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    /**
     * Fixes operation 1, so invoke passes flag, first and second to y_2.a in that order.
     */
    public MixedArgsCall(String first, String second, boolean flag) {
        this.operation = 1;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        Object result;
        switch (operation) {
            // Code 0 expects a String and a Set. For example, "e", [a, b] and true give "Checking
            // event key [e] against ephemeral event list [a, b] and got match?: true".
            case 0 -> result = "Checking event key [" + (String) first
                    + "] against ephemeral event list " + (Set) second + " and got match?: " + flag;
            case 1 -> result = com.braze.managers.y_2.a(flag, (String) first,
                    (String) second);
            // The default expects a Throwable in first, which fits the Serializable field, and a q
            // in second.
            default -> result = com.braze.models.outgoing.event.a_2.b(
                    (Throwable) first, (q) second, flag);
        }
        return result;
    }
}
