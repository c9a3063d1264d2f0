/*
 * Runnable that delivers one float value to every listener of the host's player web view. The kind
 * fixed at construction picks the callback: 0 calls onScaleChanged, 1 calls onRotationChanged, and
 * any other value calls onOpacityChanged. Each listener gets the web view's instance and the
 * stored value.
 */
package player;

import app.view2.ItemChangeListener;

import youtube.player.PlayerWebView;

public final class ListenerNotifier implements Runnable {
    public final int kind;
    public final PlayerHost source;
    public final float seconds;

    public ListenerNotifier(PlayerHost source, float seconds, int kind) {
        this.kind = kind;
        this.source = source;
        this.seconds = seconds;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // The web view and its listener list are read when run executes, not when the
                // notifier is built.
                PlayerWebView webView = this.source.webView;
                for (ItemChangeListener listener : webView.getListeners()) {
                    listener.onScaleChanged(webView.getInstance(), this.seconds);
                }
                return;
            case 1:
                PlayerWebView webView2 = this.source.webView;
                for (ItemChangeListener listener2 : webView2.getListeners()) {
                    listener2.onRotationChanged(webView2.getInstance(), this.seconds);
                }
                return;
            // Kinds such as 2 or -1 all end up here.
            default:
                PlayerWebView webView3 = this.source.webView;
                for (ItemChangeListener listener3 : webView3.getListeners()) {
                    listener3.onOpacityChanged(webView3.getInstance(), this.seconds);
                }
                return;
        }
    }
}
