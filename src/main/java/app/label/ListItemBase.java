/*
 * Abstract base that joins HasInfo and PagedItem and declares no members.
 */
package app.label;

public abstract class ListItemBase implements HasInfo, PagedItem {
}
