package it.mivenia.android.core.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;

import it.mivenia.android.core.R;

/**
 * Views of the web page screen: the web view and the toolbar shown above it.
 */
public final class FragmentWebviewBinding implements ViewBinding {
    public final View rootView;
    public final MaterialToolbar toolbar;
    public final WebView webView;

    /** Same as {@link #webView}. */
    public WebView getWebViewMobile() {
        return webView;
    }

    /** Same as {@link #webView}, under the name the virtual tour uses. */
    public WebView getWebview() {
        return webView;
    }

    /** The loading label laid over the page while it loads. */
    public TextView getProgress() {
        return rootView.findViewById(R.id.progress);
    }

    public FragmentWebviewBinding(View rootView, MaterialToolbar toolbar, WebView webView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Binds the views of an inflated fragment_webview layout; a missing view fails with its id.
     */
    public static FragmentWebviewBinding bind(View rootView) {
        int id = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView != null) {
                return new FragmentWebviewBinding(rootView, toolbar, webView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
