/*
 * Abstract base type that implements Parcelable and adds no members.
 */
package app.bridge;

import android.os.Parcelable;

public abstract class StationFilter implements Parcelable {
}
