/*
 * Runnable that ends its activity with finishAfterTransition, which lets an activity return
 * transition play before finishing.
 */
package app.web;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.home.webview.WebViewMyHomeFragment;

import sell.webview.WebViewSellPropertyFragment;

public final class FinishActivityRunnable implements Runnable {
    public final int kind;
    public final Activity activity;

    public FinishActivityRunnable(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        // Each of kinds 0, 1 and the default reads a different static value from a WebView
        // fragment class, then finishes the activity the same way.
        switch (kind) {
            case 0: {
                WebViewIntentFactory command = WebViewBaseFragment.companion;
                activity.finishAfterTransition();
                return;
            }
            case 1: {
                int requestCode = WebViewMyHomeFragment.requestCode;
                activity.finishAfterTransition();
                return;
            }
            default: {
                int defaultRequestCode = WebViewSellPropertyFragment.DEFAULT_VALUE;
                activity.finishAfterTransition();
                return;
            }
        }
    }
}
