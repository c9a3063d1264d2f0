package app.content;

import app.analytics.event.AdIdRange;

public final class ImageMimeType extends AdIdRange {
    public static final ImageMimeType INSTANCE = new ImageMimeType("image/*");

    public final String toString() {
        return "Image";
    }

    public final int hashCode() {
        return 383881379;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageMimeType)) {
            return false;
        }
        return true;
    }

    /**
     * Other strings may be passed here, but the result still equals INSTANCE.
     */
    public ImageMimeType(String mimeType) {
        super(mimeType);
    }
}
