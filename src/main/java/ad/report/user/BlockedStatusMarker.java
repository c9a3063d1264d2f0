/*
 * Marker interface for blocked-status values such as Cleared; it declares no members.
 */
package ad.report.user;

public interface BlockedStatusMarker {
}
