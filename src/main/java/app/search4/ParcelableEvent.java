package app.search4;

import android.os.Parcelable;

/**
 * Base for parcelable events; the query passed to the constructor is stored as given.
 */
public abstract class ParcelableEvent implements Parcelable {

    public final String query;

    public ParcelableEvent(String query) {
        this.query = query;
    }

    /** The "Map or List Visualization" value of this origin, its query. */
    public String getName() {
        return query;
    }
}
