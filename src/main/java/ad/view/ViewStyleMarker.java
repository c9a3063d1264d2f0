/*
 * Declares an empty marker interface with no methods.
 */
package ad.view;

public interface ViewStyleMarker {
}
