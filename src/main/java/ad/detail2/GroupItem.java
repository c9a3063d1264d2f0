/*
 * Empty marker type; AdInfoEntryEvent keeps one as its source.
 */
package ad.detail2;

public interface GroupItem {
}
