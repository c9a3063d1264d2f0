/*
 * Declares no methods, so implementing it adds only the SelectionMarker type.
 */
package app.widget2;

public interface SelectionMarker {
}
