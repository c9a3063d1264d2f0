package search2;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/**
 * Selected filter ids together with the values per filter; equal when both match.
 */
public final class FilterState {
    public final LinkedHashSet ids;
    public final LinkedHashMap values;

    public FilterState(LinkedHashSet linkedHashSet, LinkedHashMap linkedHashMap) {
        this.ids = linkedHashSet;
        this.values = linkedHashMap;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Throws if ids or values are null.
        return (obj instanceof FilterState) && this.ids.equals(((FilterState) obj).ids) && this.values.equals(((FilterState) obj).values);
    }

    public final int hashCode() {
        // Hash is values + 31 * ids, so the same sets in different roles give different hashes.
        return this.values.hashCode() + (this.ids.hashCode() * 31);
    }

    /**
     * The numeric filter value {@code value} for display, with no fraction digits and grouped in
     * the default locale ("1234567" reads "1,234,567" in US English); Arabic locales use US digits.
     */
    public static FormattedNumber formatValue(String value) {
        java.util.Locale locale = "ar".equals(java.util.Locale.getDefault().getLanguage()) ? java.util.Locale.US : java.util.Locale.getDefault();
        java.text.NumberFormat formatter = java.text.NumberFormat.getInstance(locale);
        formatter.setMaximumFractionDigits(0);
        return new FormattedNumber(value, formatter.format(Double.parseDouble(value)));
    }

    public final String toString() {
        return "CurrentFilters(ids=" + this.ids + ", values=" + this.values + ")";
    }
}
