/*
 * Final, memberless class that holds no state and cannot be subclassed.
 */
package ads.list;

public final class AdsCollectionsLog {
}
