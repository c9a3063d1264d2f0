/*
 * Destination for the profile fragment. Equality depends only on the type, so any two instances
 * match and share one fixed hash code, and toString gives a plain label.
 */
package app.main;

import app.analytics.event.AdIdRange;

public final class ProfileDestination extends AdIdRange {

    public static final ProfileDestination instance = new ProfileDestination("ProfileFragment");


    public ProfileDestination(String fragmentClassName) {
        super(fragmentClassName);
    }

    @Override
    public String toString() {
        return "Profile";
    }

    @Override
    public int hashCode() {
        return -159608555;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof ProfileDestination;
        }
    }

}
