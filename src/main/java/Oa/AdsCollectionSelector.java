package Oa;

/**
 * Ads collection selector, implemented by the fragment component.
 */
public interface AdsCollectionSelector {
}
