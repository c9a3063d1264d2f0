/*
 * Dialog click listener that reloads a URL in the host WebView fragment, sending the current
 * user's session cookies as headers.
 */
package app.web;

import android.content.DialogInterface;

import it.mivenia.android.model.entity.User;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.EmptyList;

public final class UserDialogClickListener implements DialogInterface.OnClickListener {
    public final WebViewBaseFragment host;

    public final String url;

    public final LinkedHashMap params;

    public UserDialogClickListener(WebViewBaseFragment host, String url, LinkedHashMap params) {
        this.host = host;
        this.url = url;
        this.params = params;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is not read, so every dialog button leads to the same reload.
        WebViewIntentFactory command = WebViewBaseFragment.companion;
        WebViewBaseFragment host = this.host;
        User user = host.getUser();
        List sessionCookies;
        if (user != null) {
            sessionCookies = user.getSessionCookies();
        } else {
            sessionCookies = null;
        }
        List headers;
        // A missing user or cookie list becomes an empty list, so loadUrlWithHeaders never gets
        // null headers.
        headers = sessionCookies != null ? sessionCookies : EmptyList.INSTANCE;
        host.loadUrlWithHeaders(url, params, headers);
    }
}
