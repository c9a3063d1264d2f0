package kotlin.jvm.internal;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * The loop step the parcel readers of the app share for typed lists: reads one element with its
 * creator, appends it, and returns the next index.
 */
public final class j_2 {

    private j_2() {
    }

    /**
     * Reads the element at {@code index} from {@code source} with {@code creator}, adds it to
     * {@code list}, and returns {@code index + step}.
     */
    public static <T> int f(Parcelable.Creator<T> creator, Parcel source, List<T> list, int index, int step) {
        list.add(creator.createFromParcel(source));
        return index + step;
    }
}
