/*
 * Memberless type that HiltFragmentBaseThird casts its generated component to.
 */
package ads.list;

public interface AdsCollectionSelector {
}
