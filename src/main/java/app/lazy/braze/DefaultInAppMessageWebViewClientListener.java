package app.lazy.braze;

import android.net.Uri;

/**
 * The log messages that the Braze SDK's DefaultInAppMessageWebViewClientListener builds in private
 * lambdas, under the short names the app's deferred value factories call them by (the SDK keeps its
 * copies private, so the app holds its own).
 */
public final class DefaultInAppMessageWebViewClientListener {
    private DefaultInAppMessageWebViewClientListener() {
    }

    public static String a() {
        return "IInAppMessageWebViewClientListener.onCloseAction called.";
    }

    public static String c() {
        return "IInAppMessageWebViewClientListener.onCloseAction finished.";
    }

    public static String f() {
        return "IInAppMessageWebViewClientListener.onCustomEventAction called.";
    }

    public static String g() {
        return "Can't perform custom event action because the activity is null.";
    }

    public static String h() {
        return "IInAppMessageWebViewClientListener.onNewsfeedAction called.";
    }

    public static String i() {
        return "Can't perform news feed action because the cached activity is null.";
    }

    public static String k() {
        return "IInAppMessageWebViewClientListener.onOtherUrlAction called.";
    }

    /** The message for a local [uri] that is not handed to the deeplink handler. */
    public static String e(Uri uri, String url) {
        return "Not passing local uri to BrazeDeeplinkHandler. Got local uri: " + uri + " for url: " + url;
    }
}
