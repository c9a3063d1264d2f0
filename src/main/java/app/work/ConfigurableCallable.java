/*
 * Callable whose behavior depends on kind. Kind 0 takes the next job scheduler id from the app
 * database and resets it when it falls outside 0 to limit. Any other kind loads a Lottie
 * composition from the raw resource whose id is held in limit, passing a cache key only when the
 * target view caches compositions. target must match kind: the services object for 0, the
 * animation view otherwise.
 */
package app.work;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

import animations.CompositionLoader;
import app.core.Preference2;
import app.search4.AppServices;
import mapping.AdMapper;

public final class ConfigurableCallable implements Callable {
    public final int kind;
    public final Object target;
    public final int limit;

    public ConfigurableCallable(int limit, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.limit = limit;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                AppServices appServices = (AppServices) this.target;
                int nextId = AdMapper.nextId(appServices.database, "next_job_scheduler_id");
                // start over once the id leaves the allowed range
                if (nextId < 0 || nextId > this.limit) {
                    // With limit 100 and a read id of 101, this stores 1 in the preference and the
                    // call returns 0.
                    AdMapper.updatePreference(appServices.database, new Preference2((long) 1, "next_job_scheduler_id"));
                    nextId = 0;
                }
                return nextId;
            default:
                LottieAnimationView lottieAnimationView = (LottieAnimationView) this.target;
                if (CompositionLoader.cachesComposition(lottieAnimationView)) {
                    Context context = lottieAnimationView.getContext();
                    return CompositionLoader.fromRawRes(this.limit, context, CompositionLoader.rawResCacheKey(context, this.limit));
                }
                // Without caching, null is passed as the cache key.
                Context viewContext = lottieAnimationView.getContext();
                return CompositionLoader.fromRawRes(this.limit, viewContext, null);
        }
    }
}
