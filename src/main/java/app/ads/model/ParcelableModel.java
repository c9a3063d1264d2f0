/*
 * Marks model types that must be Android Parcelable; it adds no members of its own.
 */
package app.ads.model;

import android.os.Parcelable;

public interface ParcelableModel extends Parcelable {
}
