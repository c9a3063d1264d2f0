/*
 * Builds a log message about a WebView console message when invoked. Kind 0 gives the HTML in-app
 * message wording, and any other kind gives the WebView Activity wording. Both messages list the
 * line number, source id, log level and message text.
 */
package app.webview;

import android.webkit.ConsoleMessage;

import kotlin.jvm.functions.Function0;

// Calls one of the Braze console message callbacks, chosen by kind.
public final class WebConsoleMessageInvoker implements Function0 {
    public final int kind;
    public final ConsoleMessage consoleMessage;

    public WebConsoleMessageInvoker(ConsoleMessage consoleMessage, int n) {
        this.kind = n;
        this.consoleMessage = consoleMessage;
    }

    @Override
    public final Object invoke() {
        Object object;
        // The default branch returns first. Case 0 has no body, so it leaves the switch and
        // reaches the in-app message text below.
        switch (this.kind) {
            default:
                object = "Braze WebView Activity log. Line: " + this.consoleMessage.lineNumber() + ". SourceId: " + this.consoleMessage.sourceId() + ". Log Level: " + this.consoleMessage.messageLevel() + ". Message: " + this.consoleMessage.message();
                return object;
            case 0:
        }
        object = "Braze HTML In-app Message log. Line: " + this.consoleMessage.lineNumber() + ". SourceId: " + this.consoleMessage.sourceId() + ". Log Level: " + this.consoleMessage.messageLevel() + ". Message: " + this.consoleMessage.message();
        return object;
    }
}
