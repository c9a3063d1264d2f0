/*
 * Holds an icon id, a title and nullable Parcelables, and writes them in the order ParcelCreator
 * id 0 reads them: icon, title, count, then each element.
 */
package app.pages

import android.os.Parcel
import android.os.Parcelable

data class SurfaceModel(
    val icon: Int,
    val title: String,
    val infoList: ArrayList<Parcelable?>
) : Parcelable {
  public override fun describeContents(): Int = 0

  public override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(icon)
    dest.writeString(title)
    val list: MutableList<Parcelable?> = infoList
    dest.writeInt(list.size)
    for (parcelable: Parcelable? in list) {
      dest.writeParcelable(parcelable, flags)
    }
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<SurfaceModel> = ParcelCreator(0) as Parcelable.Creator<SurfaceModel>
  }
}
