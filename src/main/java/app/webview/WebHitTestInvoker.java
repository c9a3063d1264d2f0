package app.webview;

import android.webkit.WebView;

import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView$messageWebView$7;

import kotlin.jvm.functions.Function0;

// Calls one of the Braze web view hit-test callbacks, chosen by kind.
public final class WebHitTestInvoker implements Function0 {
    public final int kind;
    public final WebView.HitTestResult hitTestResult;

    /**
     * The argument order is result first, then kind. The kind must match one of the dispatch
     * values used in invoke.
     */
    public WebHitTestInvoker(WebView.HitTestResult hitTestResult, int n) {
        this.kind = n;
        this.hitTestResult = hitTestResult;
    }

    @Override
    public final Object invoke() {
        Object object;
        // Kind 0 falls out of the switch to d, kind 1 goes to e, and any other value goes to c.
        // Adding a case means keeping kind 0 as the fall-through to d.
        switch (this.kind) {
            default:
                object = InAppMessageHtmlBaseView$messageWebView$7.c(this.hitTestResult);
                return object;
            case 1:
                object = InAppMessageHtmlBaseView$messageWebView$7.e(this.hitTestResult);
                return object;
            case 0:
        }
        object = InAppMessageHtmlBaseView$messageWebView$7.d(this.hitTestResult);
        return object;
    }
}
