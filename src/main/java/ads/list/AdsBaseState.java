/*
 * Memberless abstract class, usable only as a shared base type.
 */
package ads.list;

public abstract class AdsBaseState {
}
