/*
 * Builds a table once, at class load, sized to ParcelableKind.values(), that turns entries 0, 1
 * and 2 into case numbers 1, 2 and 3.
 */
package app.messaging.thread;

import android.os.Parcelable;

public abstract class EnumSwitchMap {
    // Maps ParcelableKind ordinals to switch case numbers.
    public static final int[] $SwitchMap$models$ParcelableKind;

    static {
        int[] switchMap = new int[models.ParcelableKind.values().length];
        // Each entry is filled in its own try, so a NoSuchFieldError leaves only that entry at 0
        // and the other entries stay set.
        try {
            Parcelable.Creator<models.ParcelableKind> creator = models.ParcelableKind.CREATOR;
            switchMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<models.ParcelableKind> creator = models.ParcelableKind.CREATOR;
            switchMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<models.ParcelableKind> creator = models.ParcelableKind.CREATOR;
            switchMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$models$ParcelableKind = switchMap;
    }
}
