/*
 * Runs lifecycle actions against a host once one exists and queues them until then. queueAction
 * runs an action at once when host is set. Otherwise it appends the action to pendingActions,
 * merges any bundle into savedState and calls onDelegateReady so the subclass can produce the
 * host. trimPendingActions drops queued actions from the tail by priority. showPlayServicesError
 * fills a frame with a Play services message and, when possible, a button to resolve it.
 */
package app.lifecycle2;

import app.wrapper.TargetWrapper;

import gms.auth.ErrorMessages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.GoogleApiAvailability;

import java.util.LinkedList;

public abstract class LifecycleHolder {
    public LifecycleDelegate host;
    /**
     * Null until the first action is queued; trimPendingActions expects it to be non-null.
     */
    public LinkedList pendingActions;
    public final TargetWrapper delegate = new TargetWrapper(this);
    /**
     * Collects bundles from calls made while no host exists. Later keys overwrite earlier ones
     * with the same name.
     */
    public Bundle savedState;

    public static void showPlayServicesError(FrameLayout frameLayout) {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        Context context = frameLayout.getContext();
        // The status code decides both the message text and whether a resolution intent exists.
        int statusCode = availability.isGooglePlayServicesAvailable(context, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        String message = ErrorMessages.getErrorMessage(context, statusCode);
        String buttonText = ErrorMessages.getButtonText(context, statusCode);
        LinearLayout linearLayout = new LinearLayout(frameLayout.getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // -2 is WRAP_CONTENT, used here for both width and height.
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        frameLayout.addView(linearLayout);
        TextView textView = new TextView(frameLayout.getContext());
        textView.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        textView.setText(message);
        linearLayout.addView(textView);
        Intent resolutionIntent = availability.getErrorResolutionIntent(context, statusCode, null);
        // The button is added only when Play services offers a resolution intent for this status;
        // otherwise only the message shows.
        if (resolutionIntent != null) {
            Button button = new Button(context);
            button.setId(16908313);
            button.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
            button.setText(buttonText);
            linearLayout.addView(button);
            button.setOnClickListener(new PlayServicesResolutionListener(context, resolutionIntent));
        }
    }

    public abstract void onDelegateReady(TargetWrapper wrapper);

    public final void queueAction(Bundle bundle, LifecycleAction lifecycleAction) {
        // With a host present the action runs immediately, nothing is queued, and the bundle
        // argument is ignored.
        if (this.host != null) {
            lifecycleAction.run();
            return;
        }
        if (this.pendingActions == null) {
            this.pendingActions = new LinkedList();
        }
        this.pendingActions.add(lifecycleAction);
        if (bundle != null) {
            // The first bundle is cloned so that later merges don't touch the caller's object.
            // Each later bundle is merged in with putAll.
            if (this.savedState == null) {
                this.savedState = (Bundle) bundle.clone();
            } else {
                this.savedState.putAll(bundle);
            }
        }
        // Reached on every queued action, not just the first, so a subclass must cope with
        // repeated calls while host is still null.
        onDelegateReady(this.delegate);
    }

    public final void trimPendingActions(int priority) {
        // Pops from the tail while the last action's priority is at least the given value. For
        // example, a queue of [Create 0, CreateView 2, Start 4] trimmed at 2 leaves [Create 0].
        // Popping stops at the first lower priority, so high-priority actions queued before it are
        // kept.
        while (!this.pendingActions.isEmpty() && ((LifecycleAction) this.pendingActions.getLast()).priority() >= priority) {
            this.pendingActions.removeLast();
        }
    }
}
