/*
 * Describes the messages menu entry. The shared instance uses mask 42, which drops both label and
 * description, while the count constructor uses mask 40 to keep a positive count as the label.
 */
package app.menu.items;

import it.mivenia.android.R;

public final class MessagesItem extends MenuItem2 {

    public static final MessagesItem instance = new MessagesItem(
            null,
            R.string.messages,
            R.drawable.ic_messages,
            42
    );

    /**
     * The messages item with [count] unread messages as its label; a count of zero or less shows no
     * label.
     */
    public MessagesItem(int count) {
        this(count > 0 ? String.valueOf(count) : null, R.string.messages, R.drawable.ic_messages, 40);
    }

    public MessagesItem(String label, int titleResId, int iconResId, int defaultsMask) {
        super(label, titleResId, iconResId, defaultsMask);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any two MessagesItem objects are equal whatever their label, which is consistent with
        // the constant hashCode and the fixed text form.
        if (!(obj instanceof MessagesItem)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1048533950;
    }

    @Override
    public final String toString() {
        return "Messages";
    }
}
