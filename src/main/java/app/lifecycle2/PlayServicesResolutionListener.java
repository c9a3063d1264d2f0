package app.lifecycle2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

/**
 * Click listener of the Play services error button: starts the resolution intent, for example the
 * Play Store page that installs or updates Play services.
 */
public final class PlayServicesResolutionListener implements View.OnClickListener {
    public final Context context;
    public final Intent resolutionIntent;

    public PlayServicesResolutionListener(Context context, Intent resolutionIntent) {
        this.context = context;
        this.resolutionIntent = resolutionIntent;
    }

    @Override
    public final void onClick(View view) {
        try {
            this.context.startActivity(this.resolutionIntent);
        } catch (ActivityNotFoundException e) {
            // Nothing can handle the intent, for example without a store app; the button then
            // does nothing.
            Log.e("DeferredLifecycleHelper", "Failed to start resolution intent", e);
        }
    }
}
