/*
 * Value that pairs whether a privacy consent is shown with whether it is checked, with value
 * equality, a hash and a string form.
 */
package app.help;

import androidx.fragment.app.N0_2;

public final class PrivacyConsentState {
    public final boolean isChecked;
    public final boolean isVisible;

    /**
     * The first argument is visibility and the second is the checked flag, the reverse of the
     * field declaration order.
     */
    public PrivacyConsentState(boolean z, boolean z2) {
        this.isVisible = z;
        this.isChecked = z2;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PrivacyConsentState) {
                PrivacyConsentState privacyConsentState = (PrivacyConsentState) obj;
                if (this.isVisible == privacyConsentState.isVisible && this.isChecked == privacyConsentState.isChecked) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Example: visible true and checked false give 1231 * 31 + 1237 = 39398.
        return Boolean.hashCode(this.isChecked) + (Boolean.hashCode(this.isVisible) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PrivacyConsent(isVisible=").append(this.isVisible).append(", isChecked=");
        return N0_2.m(sb, this.isChecked, ")");
    }
}
