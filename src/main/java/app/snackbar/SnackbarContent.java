/*
 * TransientBar subclass that passes the context, both view groups and the content callback
 * straight to its parent, and adds only a MODE_DEFAULT constant of 0.
 */
package app.snackbar;

import bars.BarContentCallback;
import bars.TransientBar;

import android.content.Context;
import android.view.ViewGroup;

public final class SnackbarContent extends TransientBar {
    public static final int MODE_DEFAULT = 0;

    public SnackbarContent(Context context, ViewGroup viewGroup, ViewGroup viewGroup2, BarContentCallback callback) {
        super(context, viewGroup, viewGroup2, callback);
    }
}
