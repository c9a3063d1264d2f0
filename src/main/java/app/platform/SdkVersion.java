/*
 * Reads Android's Build.VERSION.SDK_INT once by reflection while the class loads, so the class
 * also loads where the Android class is absent.
 */
package app.platform;

public abstract class SdkVersion {
    // SDK level read reflectively; null when unavailable or not positive.
    public static final Integer VALUE;

    static {
        Integer sdkInt;
        Integer result;
        try {
            Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (obj instanceof Integer) {
                sdkInt = (Integer) obj;
            } else {
                sdkInt = null;
            }
        } catch (Throwable ignored) {
            sdkInt = null;
        }
        if (sdkInt != null && sdkInt.intValue() > 0) {
            result = sdkInt;
        } else {
            result = null;
        }
        VALUE = result;
    }
}
