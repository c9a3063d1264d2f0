package app.help;

import it.mivenia.android.R;

/**
 * Help reason for a technical issue, with a shared instance titled by its string resource;
 * equality depends only on the type.
 */
public final class TechnicalIssueReason extends HelpReason {
    public static final TechnicalIssueReason instance = new TechnicalIssueReason(R.string.help_reason_technical_issue);

    public TechnicalIssueReason(int i) {
        super(i);
    }

    /**
     * Any two TechnicalIssueReason objects compare equal whatever their titleRes, which matches
     * the fixed hash below.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TechnicalIssueReason)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -1105826152;
    }

    public final String toString() {
        return "TechnicalIssue";
    }
}
