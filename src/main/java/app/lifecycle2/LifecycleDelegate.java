package app.lifecycle2;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The object a LifecycleHolder waits for: once it exists, the queued lifecycle steps are handed
 * to it in order.
 */
public interface LifecycleDelegate {
    /** Creates the delegate's state for the activity from the saved state and the extra options. */
    void onCreate(Activity activity, Bundle savedState, Bundle extras);

    /** Builds the view shown in the holder's container. */
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState);

    void onSaveInstanceState(Bundle outState);

    void onStart();

    void onResume();
}
