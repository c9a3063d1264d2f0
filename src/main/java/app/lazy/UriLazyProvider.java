/*
 * Function0 that defers a single call using a stored Uri and text. Kind 0 calls
 * DefaultInAppMessageWebViewClientListener.e and any other kind calls
 * com.braze.triggers.managers.b.a, both with the same two stored values, and each invoke makes the
 * call again.
 */
package app.lazy;

import android.net.Uri;

import app.lazy.braze.DefaultInAppMessageWebViewClientListener;

import kotlin.jvm.functions.Function0;

public final class UriLazyProvider implements Function0 {
    public final int kind;

    public final Uri uri;
    public final String text;

    public UriLazyProvider(Uri uri, String text, int kind) {
        this.kind = kind;
        this.uri = uri;
        this.text = text;
    }

    @Override
    public final java.lang.Object invoke() {
        java.lang.Object result;
        switch (this.kind) {
            case 0:
                result = DefaultInAppMessageWebViewClientListener.e(this.uri, this.text);
                break;
            default:
                result = com.braze.triggers.managers.b.a(this.uri, this.text);
                break;
        }
        return result;
    }
}
