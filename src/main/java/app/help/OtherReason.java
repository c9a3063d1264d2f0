/*
 * Catch-all help reason whose shared instance takes its title from the default features heading
 * resource; equality depends only on the type.
 */
package app.help;

import it.mivenia.android.R;

public final class OtherReason extends HelpReason {
    public static final OtherReason instance = new OtherReason(R.string.features_default_heading);

    public OtherReason(int i) {
        super(i);
    }

    /**
     * Any two OtherReason objects compare equal whatever their titleRes, which matches the fixed
     * hash below.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OtherReason)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -1396020108;
    }

    public final String toString() {
        return "Other";
    }
}
