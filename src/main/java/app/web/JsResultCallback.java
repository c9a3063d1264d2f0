/*
 * ValueCallback that casts the value it receives to String.
 */
package app.web;

import app.background.PrefsKeys;

import android.webkit.ValueCallback;

public final class JsResultCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object result) {
        // A value that is not a String throws ClassCastException.
        String text = (String) result;
        int key = PrefsKeys.defaultKey;
    }
}
