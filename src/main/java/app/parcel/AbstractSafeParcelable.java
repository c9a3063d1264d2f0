/*
 * Base for SafeParcelable types; describeContents is final and always returns 0.
 */
package app.parcel;

public abstract class AbstractSafeParcelable implements SafeParcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
