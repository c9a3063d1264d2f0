/*
 * Declares an empty marker interface with no methods.
 */
package ad.marker;

public interface Marker {
}
