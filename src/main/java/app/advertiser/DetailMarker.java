/*
 * Declares no members, so implementing it only adds a type.
 */
package app.advertiser;

public interface DetailMarker {
}
