package telretro;

import androidx.fragment.app.N0_2;

/**
 * Value holder compared by saveAd alone, so equal flags give equal hashes. toString starts with
 * "TelreTroResultOutput(saveAd=" and ends with ")".
 */
public final class TelreTroResultOutput {
    public final boolean saveAd;

    public TelreTroResultOutput(boolean saveAd) {
        this.saveAd = saveAd;
    }

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof TelreTroResultOutput) && this.saveAd == ((TelreTroResultOutput) obj).saveAd;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.saveAd);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TelreTroResultOutput(saveAd=");
        return N0_2.m(sb, this.saveAd, ")");
    }
}
