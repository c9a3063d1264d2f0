package app.lazy.braze;

/**
 * The log messages that the Braze SDK's InAppMessageViewUtils builds in private lambdas, under the
 * short names the app's deferred value factories call them by (the SDK keeps its copies private, so
 * the app holds its own).
 */
public final class InAppMessageViewUtils {
    private InAppMessageViewUtils() {
    }

    public static String a() {
        return "Caught exception setting icon typeface. Not rendering icon.";
    }

    public static String b() {
        return "LayerDrawable for button background did not have the expected number of layers or the 0th layer was not a GradientDrawable.";
    }

    public static String c() {
        return "Back button intercepted by in-app message view, closing in-app message.";
    }
}
