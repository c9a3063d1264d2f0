/*
 * Help reason for incorrect data, with a shared instance titled by its string resource; equality
 * depends only on the type.
 */
package app.help;

import it.mivenia.android.R;

public final class IncorrectDataReason extends HelpReason {
    public static final IncorrectDataReason instance = new IncorrectDataReason(R.string.help_reason_incorrect_data);

    public IncorrectDataReason(int i) {
        super(i);
    }

    /**
     * Any two IncorrectDataReason objects compare equal whatever their titleRes, which matches the
     * fixed hash below.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IncorrectDataReason)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -27669933;
    }

    public final String toString() {
        return "IncorrectData";
    }
}
