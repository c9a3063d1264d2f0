/*
 * Passes a long timestamp to one of four targets chosen by operation code. The target's required
 * type depends on the code and is cast inside each case. Code 0 updates through the Braze instance
 * and returns Unit, while the other codes return the helper's result.
 */
package app.braze.deferred;

import com.braze.Braze;
import com.braze.managers.a0_2;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class BrazeTimestampCall implements Function0 {
    public final Object target;
    public final long timestamp;
    public final int operation;

    public BrazeTimestampCall(Object target, int operation, long timestamp) {
        this.operation = operation;
        this.target = target;
        this.timestamp = timestamp;
    }

    @Override
    public Object invoke() {
        Object result;
        switch (operation) {
            case 0 -> {
                ((com.braze.managers.j1) ((Braze) target).getUdm$android_sdk_base_release()).y.a(timestamp);
                result = kotlin.Unit.INSTANCE;
            }
            // Code 1 expects target to be an a0_2 instance and code 2 a Map.Entry.
            case 1 -> result = a0_2.a((a0_2) target, timestamp);
            case 2 -> result = com.braze.storage.t2.a((Map.Entry) target,
                    timestamp);
            // The target is cast first to h and then to a, so it must be both types or the cast
            // throws ClassCastException.
            default -> result = com.braze.triggers.managers.h.a(
                    (com.braze.triggers.actions.a) (com.braze.triggers.actions.h) target, timestamp);
        }
        return result;
    }
}
