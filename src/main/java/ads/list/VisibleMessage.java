/*
 * Message state with no fields: every VisibleMessage equals every other, the hash comes from the
 * visible_message_message string resource, and toString returns a fixed literal.
 */
package ads.list;

import it.mivenia.android.R;

public final class VisibleMessage implements VisibleMessageState {

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VisibleMessage)) {
            return false;
        }

        ((VisibleMessage) other).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(R.string.visible_message_message);
    }

    @Override
    public final String toString() {
        return "Visible(message=2132017600)";
    }

}
