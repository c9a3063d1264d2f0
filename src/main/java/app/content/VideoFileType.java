/*
 * CredentialData subtype that passes "VID" and ".mp4" to its parent; equality is by type alone, so
 * every instance is equal, hashes to one constant and prints "Video".
 */
package app.content;

import app.callbacks2.CredentialData;

import java.io.Serializable;

public final class VideoFileType extends CredentialData {
    public static final VideoFileType INSTANCE = new VideoFileType("VID", ".mp4");

    public final String toString() {
        return "Video";
    }

    public final int hashCode() {
        return -697511515;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoFileType)) {
            return false;
        }
        return true;
    }

    /**
     * Public, so other values can be passed, but such instances still equal INSTANCE.
     */
    public VideoFileType(Object prefix, Serializable suffix) {
        super(prefix, suffix);
    }
}
