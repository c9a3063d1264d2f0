package Oa;

/**
 * Ads collections host, implemented by the fragment component.
 */
public interface AdsCollectionsHost {
}
