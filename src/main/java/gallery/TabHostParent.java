/*
 * Marker interface with no members, used only as a type tag.
 */
package gallery;

public interface TabHostParent {
}
