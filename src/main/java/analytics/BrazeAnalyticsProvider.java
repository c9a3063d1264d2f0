/*
 * Adapts a Braze-backed feature-flag provider to the FlagStore interface. The constructor gets the
 * Braze instance for the application and wraps it. Each flag lookup and each listener registration
 * goes straight to that wrapped provider, so callers get its results, nulls included, unchanged.
 */
package analytics;

import ad.flags.FlagStore;

import ad.mapping.ValueMapper;

import braze.BrazeFeatureFlagProvider;

import payload.EventPayload;

import com.braze.Braze;
import com.fenrorix.android.FenroRixApplication;

public final class BrazeAnalyticsProvider implements FlagStore {
    public final BrazeFeatureFlagProvider provider;

    public BrazeAnalyticsProvider(FenroRixApplication application) {
        super();
        Braze instance = Braze.Companion.getInstance(application);
        this.provider = new BrazeFeatureFlagProvider(instance);
    }

    @Override
    public String getName() {
        // Fixed identifier for this store, returned on every call.
        return "braze_provider";
    }

    @Override
    public Integer getIntFlag(String id) {
        return this.provider.getIntFlag(id);
    }

    @Override
    public String getStringFlag(String id) {
        return this.provider.getStringFlag(id);
    }

    @Override
    public Boolean getBooleanFlag(String id) {
        return this.provider.getBooleanFlag(id);
    }

    @Override
    public Double getDoubleFlag() {
        return this.provider.getDoubleFlag();
    }

    @Override
    public void setFlagListener(EventPayload payload, ValueMapper mapper) {
        this.provider.setFlagListener(payload, mapper);
    }
}
