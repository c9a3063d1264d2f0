package app.content;

import app.analytics.event.AdIdRange;

public final class VideoMimeType extends AdIdRange {
    public static final VideoMimeType INSTANCE = new VideoMimeType("video/*");

    public final String toString() {
        return "Video";
    }

    public final int hashCode() {
        return 395770819;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoMimeType)) {
            return false;
        }
        return true;
    }

    /**
     * Other strings may be passed here, but the result still equals INSTANCE.
     */
    public VideoMimeType(String mimeType) {
        super(mimeType);
    }
}
