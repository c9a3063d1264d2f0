package app.callbacks2;

import java.io.Serializable;

/**
 * Kind of media file the app captures: the file name starts with the prefix and ends with the
 * suffix.
 */
public abstract class CredentialData {
    public final Object prefix;
    public final Serializable suffix;

    public CredentialData(Object prefix, Serializable suffix) {
        this.prefix = prefix;
        this.suffix = suffix;
    }
}
