/*
 * Memberless type that HiltFragmentBase casts its generated component to.
 */
package ads.list;

public interface AdsCollectionsHost {
}
