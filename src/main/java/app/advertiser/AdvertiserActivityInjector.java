package app.advertiser;

/**
 * Injector of the advertiser activity, implemented by the activity component.
 */
public interface AdvertiserActivityInjector {
}
