/*
 * Fragment key for the profile fragment that also records whether editing should start; two keys
 * are equal only when that flag matches.
 */
package app.main;

public final class ProfileKey extends FragmentKey {
    public final boolean hasToEditProfile;

    public ProfileKey(boolean hasToEditProfile) {
        super("ProfileFragment");
        this.hasToEditProfile = hasToEditProfile;
    }

    public final String toString() {
        return "Profile(hasToEditProfile=" + this.hasToEditProfile + ")";
    }

    public final int hashCode() {
        // The hash follows the flag alone, consistent with equals, so true and false keys hash
        // differently.
        return Boolean.hashCode(this.hasToEditProfile);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof ProfileKey) {
            ProfileKey profileToFragmentKey = (ProfileKey) other;
            return this.hasToEditProfile == profileToFragmentKey.hasToEditProfile;
        } else {
            return false;
        }
    }
}
