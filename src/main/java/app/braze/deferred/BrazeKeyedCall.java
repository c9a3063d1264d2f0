/*
 * Passes the held string key to one of two components reached through the Braze instance's getUdm
 * result, chosen by the operation code, and returns Unit.
 */
package app.braze.deferred;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class BrazeKeyedCall implements Function0 {
    public final Braze braze;
    public final String key;
    public final int operation;

    public BrazeKeyedCall(Braze braze, String key, int operation) {
        this.operation = operation;
        this.braze = braze;
        this.key = key;
    }

    @Override
    public Object invoke() {
        Object result;
        // If getUdm returns anything but a j1, this cast throws ClassCastException before the key
        // is passed on.
        switch (operation) {
            case 0 -> { ((com.braze.managers.j1) braze.getUdm$android_sdk_base_release()).y.c(key); result = kotlin.Unit.INSTANCE; }
            default -> { ((com.braze.managers.j1) braze.getUdm$android_sdk_base_release()).B.a(key); result = kotlin.Unit.INSTANCE; }
        }
        return result;
    }
}
