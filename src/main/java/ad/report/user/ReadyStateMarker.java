/*
 * Marker interface for ready-state values; it declares no members.
 */
package ad.report.user;

public interface ReadyStateMarker {
}
