package q

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.ParcelCreator

/**
 * A parcelable count that starts at 0 and is set after construction, as the reader does.
 */
class Counter : Parcelable {

    @JvmField
    var value: Int = 0

    override fun describeContents(): Int = 0

    /** Only the value is written, as one int. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(value)
    }

    override fun equals(other: Any?): Boolean = other is Counter && other.value == value

    override fun hashCode(): Int = value

    override fun toString(): String = "Counter(value=$value)"

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Counter> = ParcelCreator(10) as Parcelable.Creator<Counter>
    }
}
