/*
 * Restates each JsBridge2 method with @JavascriptInterface, so one contract exposes five
 * page-callable actions: opening native views from JSON, refreshing, closing and creating a home
 * board.
 */
package app.web;

import android.webkit.JavascriptInterface;

/**
 * <p>Contratto per implementazioni funzionali alle funzioni di bridge js</p>
 *
 */
public interface JsBridgeContract extends JsBridge2 {

    @Override
    @JavascriptInterface
    void openView(String data);

    @Override
    @JavascriptInterface
    void openViewWithNavigationBar(String data);

    @Override
    @JavascriptInterface
    void refreshData();

    @Override
    @JavascriptInterface
    void closeView();

    @Override
    @JavascriptInterface
    void toBoardMyHome(String data);

}
