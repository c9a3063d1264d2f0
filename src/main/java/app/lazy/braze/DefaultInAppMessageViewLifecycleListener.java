package app.lazy.braze;

/**
 * The log messages that the Braze SDK's DefaultInAppMessageViewLifecycleListener builds in private
 * lambdas, under the short names the app's deferred value factories call them by (the SDK keeps its
 * copies private, so the app holds its own).
 */
public final class DefaultInAppMessageViewLifecycleListener {
    private DefaultInAppMessageViewLifecycleListener() {
    }

    public static String f() {
        return "IInAppMessageViewLifecycleListener.beforeOpened called.";
    }

    public static String i() {
        return "IInAppMessageViewLifecycleListener.afterOpened called.";
    }

    public static String j() {
        return "IInAppMessageViewLifecycleListener.beforeClosed called.";
    }

    public static String k() {
        return "IInAppMessageViewLifecycleListener.afterClosed called.";
    }

    public static String l() {
        return "IInAppMessageViewLifecycleListener.onDismissed called.";
    }
}
