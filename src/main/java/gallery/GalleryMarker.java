/*
 * Declares an empty marker interface with no members for gallery types.
 */
package gallery;

public interface GalleryMarker {
}
