/*
 * Fragment key for the home page. Every HomePageKey equals every other and has the same fixed
 * hash, so it acts as one value in maps and sets.
 */
package app.main;

public final class HomePageKey extends FragmentKey {
    public static final HomePageKey instance = new HomePageKey("HomePageFragment");

    public HomePageKey(String fragmentClassName) {
        super(fragmentClassName);
    }

    public final String toString() {
        return "HomePage";
    }

    public final int hashCode() {
        return -394906542;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof HomePageKey;
        }
    }
}
