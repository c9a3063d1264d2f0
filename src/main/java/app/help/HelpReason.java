/*
 * Base type for help reasons; each one holds the string resource of its title.
 */
package app.help;

public abstract class HelpReason {
    public final int titleRes;

    public HelpReason(int i) {
        this.titleRes = i;
    }
}
