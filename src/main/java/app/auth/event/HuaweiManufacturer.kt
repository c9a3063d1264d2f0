package app.auth.event

import android.os.Parcel
import android.os.Parcelable

/**
 * This is an AuthProvider with no per-instance state. Every instance is equal, and unparcelling
 * always yields HUAWEI.
 */
class HuaweiManufacturer(
    label: String,
) : AuthProvider(label) {
    companion object {
        @JvmField
        val HUAWEI = HuaweiManufacturer("Huawei")
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ModelParcelCreator(0) as Parcelable.Creator<HuaweiManufacturer>
    }

    /**
     * Any HuaweiManufacturer equals any other, regardless of its label.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HuaweiManufacturer) return false
        return true
    }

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
