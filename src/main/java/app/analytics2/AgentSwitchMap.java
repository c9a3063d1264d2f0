/*
 * Builds a lookup table indexed by AdvertiserType ordinal and sized to the enum's constant count
 * at run time; only slot 0 gets case number 1, and every other slot stays 0.
 */
package app.analytics2;

import analytics.events.AdvertiserType;

public abstract class AgentSwitchMap {
    // Maps AdvertiserType ordinals to switch case numbers
    public static final int[] ADVERTISER_TYPE_CASES;

    static {
        int[] advertiserTypes = new int[AdvertiserType.values().length];
        try {
            AdvertiserType advertiserType = AdvertiserType.AGENCY;
            advertiserTypes[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        ADVERTISER_TYPE_CASES = advertiserTypes;
    }
}
