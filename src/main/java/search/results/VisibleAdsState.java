/*
 * AdsListState that wraps a list of ads. Equality and the hash delegate to the list, so two states
 * holding equal elements in the same order are equal.
 */
package search.results;

import java.util.ArrayList;

import androidx.fragment.app.N0_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VisibleAdsState implements AdsListState {

    @NotNull
    public final ArrayList ads;

    public VisibleAdsState(@NotNull ArrayList arrayList) {
        // The list is stored as passed, so later changes to it change the results of equals and
        // hashCode.
        this.ads = arrayList;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this != obj) {
            return (obj instanceof VisibleAdsState) && this.ads.equals(((VisibleAdsState) obj).ads);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.ads.hashCode();
    }

    @NotNull
    @Override
    public final String toString() {
        return N0_2.k(new StringBuilder("Visible(ads="), this.ads, ")");
    }
}
