/*
 * Ready-state marker with no members, exposed through one shared instance.
 */
package ad.report.user;

public final class ReadyStatus implements ReadyStateMarker {
    public static final ReadyStatus instance = new ReadyStatus();

    public ReadyStatus() {
    }
}
