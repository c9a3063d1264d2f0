/*
 * Declares an abstract Parcelable base with no members, so subclasses supply all the Parcelable
 * methods.
 */
package ad.parcel;

import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {
}
