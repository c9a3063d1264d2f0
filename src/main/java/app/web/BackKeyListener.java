/*
 * Key listener that turns a hardware back press into WebView back navigation while the WebView has
 * history.
 */
package app.web;

import android.view.KeyEvent;
import android.view.View;

/**
 * <p>Intercetta il back tramite key code per riutilizzare la navigazione della webview</p>
 *
 */
public final class BackKeyListener implements View.OnKeyListener {
    public final WebViewBaseFragment host;

    public BackKeyListener(WebViewBaseFragment host) {
        this.host = host;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only the key-up of BACK is handled, so one press steps back once.
        if (event != null && event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            WebViewBaseFragment host = this.host;
            if (host.getBinding().webView.canGoBack()) {
                host.getBinding().webView.goBack();
                return true;
            }
        }
        // Returning false lets the system run its normal back handling.
        return false;
    }
}
