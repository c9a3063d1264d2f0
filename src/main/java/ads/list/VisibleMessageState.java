/*
 * Memberless marker implemented by VisibleMessage.
 */
package ads.list;

public interface VisibleMessageState {
}
