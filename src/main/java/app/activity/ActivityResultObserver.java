/*
 * Binds one result callback to a lifecycle. On ON_START it registers the contract and callback,
 * wrapped in a ChoiceOwner, under key in the shared registry. It then hands over any result that
 * arrived while nothing was registered, first from pendingResults and then from
 * pendingResultBundle. ON_STOP only removes the callback, while ON_DESTROY unregisters key
 * entirely.
 */
package app.activity;

import app.util3.AppUtils;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.LinkedHashMap;

public final class ActivityResultObserver implements LifecycleEventObserver {
    public final ParamsMapper registry;
    public final String key;
    public final CacheFormat callback;
    public final contracts.AdInfoSerializer contract;

    public ActivityResultObserver(ParamsMapper activityResultRegistry, String str, CacheFormat ActivityResultCaller, contracts.AdInfoSerializer activityResultContract) {
        this.registry = activityResultRegistry;
        this.key = str;
        this.callback = ActivityResultCaller;
        this.contract = activityResultContract;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        Lifecycle.Event event2 = Lifecycle.Event.ON_START;
        ParamsMapper registry = this.registry;
        String key = this.key;
        if (event2 == event) {
            registry.callbacks.put(key, 
                    new ChoiceOwner(this.contract, this.callback));
            LinkedHashMap result = registry.pendingResults;
            // This uses containsKey rather than a null check, so a stored null result is still
            // delivered and cleared.
            if (result.containsKey(key)) {
                Object o = result.get(key);
                // Removing the entry before calling onResult means each pending result is
                // delivered only once.
                result.remove(key);
                this.callback.onResult(o);
            }
            Bundle bundle = registry.pendingResultBundle;
            // A raw ActivityResult saved in the bundle is parsed through the contract from its
            // data and result code, then removed so it is not delivered again.
            androidx.activity.result.ActivityResult result2 = AppUtils.readParcelable(bundle, key, androidx.activity.result.ActivityResult.class);
            if (result2 != null) {
                bundle.remove(key);
                int resultCode = result2.getResultCode();
                Object parseResult = this.contract.parseResult(result2.getData(), resultCode);
                this.callback.onResult(parseResult);
            }
            return;
        }
        if (Lifecycle.Event.ON_STOP == event) {
            registry.callbacks.remove(key);
        } else if (Lifecycle.Event.ON_DESTROY == event) {
            registry.unregister(key);
        }
    }
}
