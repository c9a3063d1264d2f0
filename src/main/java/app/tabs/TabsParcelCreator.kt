/*
 * Rebuilds Extra or Args from a Parcel, chosen by the kind given at construction: 0 gives Extra
 * and any other value gives Args. Each branch reads the fields in the same order the matching
 * writeToParcel wrote them. The creator is shared by both classes, and each class casts it to its
 * own Creator type.
 */
package app.tabs

import android.os.Parcel
import android.os.Parcelable
import search2.ModeEnum

class TabsParcelCreator(private val kind: Int) : Parcelable.Creator<Any?> {
    override fun createFromParcel(source: Parcel): Any? = when (kind) {
        0 -> Extra(
            collectionType = source.readInt(),
            tabPosition = source.readInt(),
            searchesFilter = if (source.readInt() == 0) null else ModeEnum.valueOf(source.readString()!!),
            entryPoint = source.readParcelable(Extra::class.java.classLoader)!!
        )
        else -> {
            // The count comes first, so n parcelables are read for the tabs. The entry point is
            // read after them.
            val n = source.readInt()
            val tabs = ArrayList<Parcelable?>(n).also {
                repeat(n) { _ -> it.add(source.readParcelable(Args::class.java.classLoader)) }
            }
            Args(tabs = tabs, entryPoint = source.readParcelable(Args::class.java.classLoader))
        }
    }

    /**
     * Typed by kind so the array matches the class being rebuilt.
     */
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        0 -> arrayOfNulls<Extra>(size) as Array<Any?>
        else -> arrayOfNulls<Args>(size) as Array<Any?>
    }
}
