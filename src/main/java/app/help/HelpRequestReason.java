/*
 * Help reason for a help request, with a shared instance titled by its string resource; equality
 * depends only on the type.
 */
package app.help;

import it.mivenia.android.R;

public final class HelpRequestReason extends HelpReason {
    public static final HelpRequestReason instance = new HelpRequestReason(R.string.help_reason_help_request);

    public HelpRequestReason(int i) {
        super(i);
    }

    /**
     * Any two HelpRequestReason objects compare equal whatever their titleRes, which matches the
     * fixed hash below.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HelpRequestReason)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 30249586;
    }

    public final String toString() {
        return "HelpRequest";
    }
}
