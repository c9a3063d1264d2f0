package app.main;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holds one no-argument callback.
 */
public final class CallbackHolder extends BaseTransientBottomBar.BaseCallback<Snackbar> {
    public final Function0<Unit> callback;

    public CallbackHolder(Function0<Unit> callback) {
        this.callback = callback;
    }

    /** A snack bar it is added to runs the callback once the bar is dismissed. */
    @Override
    public void onDismissed(Snackbar transientBottomBar, int event) {
        callback.invoke();
    }


}
