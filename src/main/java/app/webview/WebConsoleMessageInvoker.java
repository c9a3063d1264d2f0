package app.webview;

import android.webkit.ConsoleMessage;

import com.braze.ui.BrazeWebViewActivity$createWebChromeClient$1;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView$messageWebView$7;

import kotlin.jvm.functions.Function0;

// Calls one of the Braze console message callbacks, chosen by kind.
public final class WebConsoleMessageInvoker implements Function0 {
    public final int kind;
    public final ConsoleMessage consoleMessage;

    /**
     * The argument order is message first, then kind.
     */
    public WebConsoleMessageInvoker(ConsoleMessage consoleMessage, int n) {
        this.kind = n;
        this.consoleMessage = consoleMessage;
    }

    @Override
    public final Object invoke() {
        Object object;
        // Kind 0 falls out of the switch to the f callback. Every other value, negatives included,
        // goes to the activity chrome-client callback a.
        switch (this.kind) {
            default:
                object = BrazeWebViewActivity$createWebChromeClient$1.a(this.consoleMessage);
                return object;
            case 0:
        }
        object = InAppMessageHtmlBaseView$messageWebView$7.f(this.consoleMessage);
        return object;
    }
}
