/*
 * Destination for the home page fragment. Equality depends only on the type, so any two instances
 * match and share one fixed hash code.
 */
package app.main;

import app.analytics.event.AdIdRange;

public final class HomePageDestination extends AdIdRange {

    /**
     * Shared instance; any other instance behaves the same.
     */
    public static final HomePageDestination instance = new HomePageDestination("HomePageFragment");

    public HomePageDestination(String fragmentClassName) {
        super(fragmentClassName);
    }

    @Override
    public String toString() {
        return "HomePage";
    }

    @Override
    public int hashCode() {
        return -136959454;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof HomePageDestination;
        }
    }
}
