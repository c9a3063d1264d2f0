/*
 * Memberless abstract Parcelable base; concrete subclasses must implement describeContents and
 * writeToParcel.
 */
package ui.filters;

import android.os.Parcelable;

public abstract class DisplayMode implements Parcelable {

}
