// Stand-in for Play services' Block Store request that reads a restore credential, which no served
// library exposes under this name: the request's options travel as a bundle.
package u6

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/** A request for the restore credential, with its [options]. */
class a_2(@JvmField val options: Bundle = Bundle()) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeBundle(options)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<a_2> = object : Parcelable.Creator<a_2> {
            override fun createFromParcel(source: Parcel): a_2 = a_2(source.readBundle(a_2::class.java.classLoader) ?: Bundle())

            override fun newArray(size: Int): Array<a_2?> = arrayOfNulls(size)
        }
    }
}
