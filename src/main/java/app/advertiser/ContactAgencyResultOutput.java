package app.advertiser;

import androidx.fragment.app.N0_2;

/**
 * Result returned from the contact-agency flow. saveAd is its only field, and equality and hashing
 * use only that field.
 */
public final class ContactAgencyResultOutput {
    public final boolean saveAd;

    public ContactAgencyResultOutput(boolean saveAd) {
        this.saveAd = saveAd;
    }

    /** Whether the ad detail goes on to save the ad (asking the user to sign in first): saveAd. */
    public boolean getSignInRequest() {
        return saveAd;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContactAgencyResultOutput)) {
            return false;
        }
        return this.saveAd == ((ContactAgencyResultOutput)other).saveAd;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.saveAd);
    }

    @Override
    public String toString() {
        return N0_2.m(new StringBuilder("ContactAgencyResultOutput(saveAd="), this.saveAd, ")");
    }
}
