/*
 * CredentialData subtype that passes "IMG" and ".jpg" to its parent; equality is by type alone, so
 * every instance is equal, hashes to one constant and prints "Photo".
 */
package app.content;

import app.callbacks2.CredentialData;

import java.io.Serializable;

public final class ImageCaptureConfig extends CredentialData {
    public static final ImageCaptureConfig INSTANCE = new ImageCaptureConfig("IMG", ".jpg");

    public final String toString() {
        return "Photo";
    }

    public final int hashCode() {
        return -703071396;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageCaptureConfig)) {
            return false;
        }
        return true;
    }

    /**
     * Public, so other values can be passed, but such instances still equal INSTANCE.
     */
    public ImageCaptureConfig(Object prefix, Serializable suffix) {
        super(prefix, suffix);
    }
}
