package app.ui.model2

import android.os.Parcel
import android.os.Parcelable

/**
 * An authenticator's reported settings, as [ParcelCreator] kind 4 reads them back: the capability
 * bits, the PIN, SMS, capability, remnant and PIN type names, the cable upgrade digest, the
 * version and update flags, the API version, and the optional AID checksum, log level and setup
 * step.
 */
data class LongRecord(
    val capabilities: Long,
    val pinName: String?,
    val smsType: String?,
    val capabilityType: String?,
    val deleteRemnant: String?,
    val pinType: String?,
    val cableUpgradeSha256: String?,
    val majorVersion: Boolean,
    val canUpdate: Boolean,
    val isExpired: Boolean,
    val apiVersion: String?,
    val aidSpecified: Boolean,
    val aidChecksum: Int?,
    val logLevel: Int?,
    val setupComplete: Int?,
    val isChecksumBinaryCompatible: Boolean,
    val isText1: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Field order is the wire format [ParcelCreator] reads: booleans as 1 or 0 ints, and each
     * optional int as a 0 or 1 presence flag followed by the value when present.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(capabilities)
        dest.writeString(pinName)
        dest.writeString(smsType)
        dest.writeString(capabilityType)
        dest.writeString(deleteRemnant)
        dest.writeString(pinType)
        dest.writeString(cableUpgradeSha256)
        dest.writeInt(if (majorVersion) 1 else 0)
        dest.writeInt(if (canUpdate) 1 else 0)
        dest.writeInt(if (isExpired) 1 else 0)
        dest.writeString(apiVersion)
        dest.writeInt(if (aidSpecified) 1 else 0)
        writeOptionalInt(dest, aidChecksum)
        writeOptionalInt(dest, logLevel)
        writeOptionalInt(dest, setupComplete)
        dest.writeInt(if (isChecksumBinaryCompatible) 1 else 0)
        dest.writeInt(if (isText1) 1 else 0)
    }

    private fun writeOptionalInt(dest: Parcel, value: Int?) {
        if (value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(value)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<LongRecord> = ParcelCreator(4) as Parcelable.Creator<LongRecord>
    }
}
