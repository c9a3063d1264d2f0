/*
 * Abstract Parcelable base that stores two int values, set once in the constructor.
 */
package app.update.status;

import android.os.Parcelable;

public abstract class ParcelablePair implements Parcelable {

    public final int first;

    public final int second;

    public ParcelablePair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
