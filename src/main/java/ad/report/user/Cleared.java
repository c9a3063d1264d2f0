/*
 * Blocked-status marker with two distinct shared instances, both created in the static
 * initializer; BlockedStatusViewModel starts isBlockedState with second.
 */
package ad.report.user;

public final class Cleared implements BlockedStatusMarker {
    public static final Cleared first;
    public static final Cleared second;

    public Cleared() {
    }

    static {
        first = new Cleared();
        second = new Cleared();
    }
}
