package app.intent

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import app.ui.model2.ParcelCreator

/**
 * What a started activity sent back: its result code and the optional data.
 */
class IntentResult(
    @JvmField val resultCode: Int,
    @JvmField val data: Intent?,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Written in the order [ParcelCreator] reads it back: the code, a 0/1 presence flag, then the
     * data when present.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resultCode)
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
    }

    override fun toString(): String = "IntentResult(resultCode=$resultCode, data=$data)"

    companion object {
        @JvmField
        val CREATOR = ParcelCreator(5)
    }
}
