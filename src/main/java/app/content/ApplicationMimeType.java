package app.content;

import app.analytics.event.AdIdRange;

public final class ApplicationMimeType extends AdIdRange {
    public static final ApplicationMimeType INSTANCE = new ApplicationMimeType("application/*");

    public final String toString() {
        return "Application";
    }

    public final int hashCode() {
        return 1229084312;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApplicationMimeType)) {
            return false;
        }
        return true;
    }

    /**
     * The constructor is public, so instances can be built with other strings, yet they still
     * equal INSTANCE because equals checks only the type.
     */
    public ApplicationMimeType(String mimeType) {
        super(mimeType);
    }
}
