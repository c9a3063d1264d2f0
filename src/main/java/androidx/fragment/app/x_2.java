// The callback a fragment's cancellation runs to stop its work, as the compiled code names it
// (see app.lifecycle4.LifecycleObserverRegistry): a plain Runnable.
package androidx.fragment.app;

/** Stops the work being cancelled when run. */
public interface x_2 extends Runnable {
}
