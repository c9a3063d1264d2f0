/*
 * Orders ChipFilter objects by where their ids appear in a given list and hands the two positions
 * to a ComparatorByKind to decide the result.
 */
package app.ordering;

import app.map.input.ComparatorByKind;

import ui.filters.ChipFilter;

import java.util.ArrayList;
import java.util.Comparator;

public final class IndexComparator implements Comparator {
    public final ComparatorByKind compare;
    public final ArrayList upper;

    public IndexComparator(ComparatorByKind comparatorByKind, ArrayList arrayList) {
        this.compare = comparatorByKind;
        this.upper = arrayList;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        ChipFilter chipFilter = (ChipFilter) obj;
        ArrayList arrayList = this.upper;
        Integer valueOf = Integer.valueOf(arrayList.indexOf(chipFilter.getId()));
        // An id missing from the list gives -1, which becomes null so the delegate decides where
        // unlisted filters go. For example, with list [a, b], ids b and x map to 1 and null.
        if (valueOf.intValue() == -1) {
            valueOf = null;
        }
        Integer valueOf2 = Integer.valueOf(arrayList.indexOf(((ChipFilter) obj2).getId()));
        if (valueOf2.intValue() == -1) {
            valueOf2 = null;
        }
        return this.compare.compare(valueOf, valueOf2);
    }
}
