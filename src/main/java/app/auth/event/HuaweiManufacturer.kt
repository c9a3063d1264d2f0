package app.auth.event

import android.os.Parcel
import android.os.Parcelable

/**
 * The Huawei login provider. It has no per-instance state, and unparcelling always yields this
 * object.
 */
object HuaweiManufacturer : AuthProvider("Huawei") {

    /**
     * The shared instance, under the name the parcel creator returns.
     */
    @JvmField
    val HUAWEI: HuaweiManufacturer = this

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR = ModelParcelCreator(0) as Parcelable.Creator<HuaweiManufacturer>

    override fun equals(other: Any?): Boolean = this === other || other is HuaweiManufacturer

    /**
     * The value is constant because equality ignores all fields.
     */
    override fun hashCode(): Int = 750752637

    override fun toString(): String = "Huawei"

    override fun describeContents(): Int = 0

    /**
     * Only a placeholder int is written. Kind 0 reads it back and discards it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
