/*
 * Opens or closes a session on the held Braze instance for the held activity, chosen by the
 * operation code, and returns Unit so it can run as a Kotlin lambda.
 */
package app.braze.deferred;

import android.app.Activity;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class ActivityBrazeCall implements Function0 {
    public final Activity activity;
    public final Braze braze;
    public final int operation;

    public ActivityBrazeCall(Activity activity, Braze braze, int operation) {
        this.operation = operation;
        this.activity = activity;
        this.braze = braze;
    }

    @Override
    public Object invoke() {
        Object result;
        // Only code 0 closes the session. Every other code, negative ones included, falls to the
        // default and opens one.
        switch (operation) {
            case 0 -> { braze.closeSession(activity); result = kotlin.Unit.INSTANCE; }
            default -> { braze.openSession(activity); result = kotlin.Unit.INSTANCE; }
        }
        return result;
    }
}
