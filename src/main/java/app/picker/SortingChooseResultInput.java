/*
 * Value wrapper around a sort-order list whose equality and hash come from the list's contents, so
 * two instances holding equal lists are equal.
 */
package app.picker;

import androidx.fragment.app.N0_2;

import java.util.ArrayList;

public final class SortingChooseResultInput {

    public final ArrayList sortOrderList;

    public SortingChooseResultInput(ArrayList sortOrderList) {
        this.sortOrderList = sortOrderList;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SortingChooseResultInput)) {
            return false;
        }
        // A null sortOrderList here or in hashCode throws NullPointerException.
        return this.sortOrderList.equals(((SortingChooseResultInput) other).sortOrderList);
    }

    @Override
    public int hashCode() {
        return this.sortOrderList.hashCode();
    }

    @Override
    public String toString() {
        return N0_2.k(new StringBuilder("SortingChooseResultInput(sortOrderList="), this.sortOrderList, ")");
    }
}
