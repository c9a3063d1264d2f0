/*
 * Listens for global layout passes of an activity, which it holds only weakly. Each pass calls
 * postLayoutCheck, which makes a new DelayedRunnable and runs it at once on the main thread or
 * posts it to a main-looper handler from any other thread. Both methods first ask CrashShield
 * whether to skip. Any throwable is passed to recordCrash instead of escaping into the layout
 * pass.
 */
package app.lifecycle;

import app.crash.CrashShield;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ActivityLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static final HashMap instances = new HashMap();
    public final AtomicBoolean attached;
    /**
     * A weak reference, so this listener does not keep the activity alive.
     */
    public final WeakReference activityRef;
    public final Handler handler;

    public ActivityLayoutListener(Activity activity) {
        this.activityRef = new WeakReference<Activity>(activity);
        // Bound to the main looper, so anything posted from another thread runs on the main
        // thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.attached = new AtomicBoolean(false);
    }

    public final void postLayoutCheck() {
        if (CrashShield.isCrashed(this)) {
            return;
        }
        try {
            // A new runnable with kind 0 is made for each call.
            DelayedRunnable runnable = new DelayedRunnable(this, 0);
            // run directly on the main thread, otherwise hand over to it
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                runnable.run();
                return;
            }
            this.handler.post(runnable);
            return;
        }
        catch (Throwable throwable) {
            CrashShield.recordCrash(this, throwable);
            return;
        }
    }

    @Override
    public final void onGlobalLayout() {
        if (CrashShield.isCrashed(this)) return;
        try {
            this.postLayoutCheck();
            return;
        }
        catch (Throwable throwable) {
            CrashShield.recordCrash(this, throwable);
            return;
        }
    }
}
