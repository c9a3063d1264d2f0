package app.content;

import app.analytics.event.AdIdRange;

public final class TextMimeType extends AdIdRange {
    public static final TextMimeType INSTANCE = new TextMimeType("text/*");

    public final String toString() {
        return "Text";
    }

    public final int hashCode() {
        return -1095674651;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextMimeType)) {
            return false;
        }
        return true;
    }

    /**
     * Other strings may be passed here, but the result still equals INSTANCE.
     */
    public TextMimeType(String mimeType) {
        super(mimeType);
    }
}
