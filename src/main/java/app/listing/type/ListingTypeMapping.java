/*
 * Builds, once when the class loads, a table that maps an index to a switch label: eight fixed
 * indexes get labels 1 to 8 and every other slot stays 0. Each write follows a read of
 * EntryPoint.CREATOR inside its own try. A NoSuchFieldError therefore skips only that one entry
 * and leaves its slot at 0.
 */
package app.listing.type;

import android.os.Parcelable;

import app.analytics2.EntryPoint;

public abstract class ListingTypeMapping {
    // Indexed by ListingType ordinal; holds the switch case label for that constant.
    public static final int[] $SwitchMap$listing$ListingType;

    static {
        // Sized from EntryPoint.values(), so there is one slot for each EntryPoint constant.
        int[] mapping = new int[EntryPoint.values().length];
        try {
            Parcelable.Creator<EntryPoint> creator = EntryPoint.CREATOR;
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<EntryPoint> creator = EntryPoint.CREATOR;
            // Entries are not in index order: index 34 gets label 2 and index 2 gets label 3, so a
            // lookup at index 34 selects the second case.
            mapping[34] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<EntryPoint> creator = EntryPoint.CREATOR;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<EntryPoint> creator = EntryPoint.CREATOR;
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<EntryPoint> creator = EntryPoint.CREATOR;
            mapping[16] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<EntryPoint> creator = EntryPoint.CREATOR;
            mapping[33] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<EntryPoint> creator = EntryPoint.CREATOR;
            mapping[41] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<EntryPoint> creator = EntryPoint.CREATOR;
            mapping[42] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$listing$ListingType = mapping;
    }
}
