/*
 * Builds a log string about a WebView hit test result when invoked. Kind 0 reports the result type
 * and says nothing is done, kind 1 reports a failed attempt to open a link in a new window, and
 * any other kind prints the result itself.
 */
package app.webview;

import android.webkit.WebView;

import kotlin.jvm.functions.Function0;

// Calls one of the Braze web view hit-test callbacks, chosen by kind.
public final class WebHitTestInvoker implements Function0 {
    public final int kind;
    public final WebView.HitTestResult hitTestResult;

    public WebHitTestInvoker(WebView.HitTestResult hitTestResult, int n) {
        this.kind = n;
        this.hitTestResult = hitTestResult;
    }

    @Override
    public final Object invoke() {
        Object object;
        // Case 0 has no body and leaves the switch, so its text is built after it. It is the only
        // branch that calls getType, which it does on the stored result.
        switch (this.kind) {
            default:
                object = "onCreateWindow HitTestResult is " + this.hitTestResult;
                return object;
            case 1:
                object = "Failed to open link in new window. " + this.hitTestResult;
                return object;
            case 0:
        }
        object = "onCreateWindow: hitTestResult type was " + this.hitTestResult.getType() + ". Not doing anything.";
        return object;
    }
}
