/*
 * Returns the same StrictMode VM policy builder with unsafe intent launches permitted, so calls
 * can be chained.
 */
package util.system;

import android.os.StrictMode;

public abstract class StrictModeCompat {
    public static StrictMode.VmPolicy.Builder allowUnsafeIntentLaunch(StrictMode.VmPolicy.Builder builder) {
        return builder.permitUnsafeIntentLaunch();
    }
}
