/*
 * Key marking that no fragment is loaded; its fragment name is null, and every instance equals
 * every other with one fixed hash.
 */
package app.main;

public final class NotLoadedKey extends FragmentKey {
    public static final NotLoadedKey instance = new NotLoadedKey(null);

    public NotLoadedKey(String fragmentClassName) {
        super(fragmentClassName);
    }

    public final String toString() {
        return "NotLoaded";
    }

    public final int hashCode() {
        return -381537036;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof NotLoadedKey;
        }
    }
}
