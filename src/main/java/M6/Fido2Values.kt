/*
 * Enums for WebAuthn string values, each parcelled as a bare string rather than as a safe-parcel
 * block. toString returns that string. The companion function a finds the entry whose string
 * equals its argument and otherwise throws the matching checked Unsupported exception. Each
 * CREATOR reads the string and passes it to a inside unchecked, so an unknown string makes the
 * whole read fail with a RuntimeException. The request classes store these values as raw strings,
 * and these enums are how such a string is checked and converted.
 */
package M6

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.fido.fido2.api.common.Attachment.UnsupportedAttachmentException
import com.google.android.gms.fido.fido2.api.common.AttestationConveyancePreference.UnsupportedAttestationConveyancePreferenceException
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialType.UnsupportedPublicKeyCredTypeException
import com.google.android.gms.fido.fido2.api.common.ResidentKeyRequirement.UnsupportedResidentKeyRequirementException
import com.google.android.gms.fido.fido2.api.common.TokenBinding.UnsupportedTokenBindingStatusException

/*
 * The FIDO2 (WebAuthn) string values. Each travels as its WebAuthn string; `a` turns a string back
 * into the value and throws the checked "unsupported" exception for any other string.
 */

/** Authenticator attachment: built into the device, or roaming (a security key). */
enum class b_2(private val value: String) : Parcelable {
    PLATFORM("platform"),
    CROSS_PLATFORM("cross-platform");

    /**
     * toString gives the WebAuthn string, not the entry name; for example,
     * CROSS_PLATFORM.toString() is "cross-platform".
     */
    override fun toString(): String = value

    override fun describeContents(): Int = 0

    /**
     * Only the string is written, not the ordinal, and reading goes through a. So the string is
     * what must stay stable, while the order of the entries has no effect on parcels.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(value)

    companion object {
        // A linear, case-sensitive search over the entries. For example, a("platform") gives
        // PLATFORM, while a("Platform") and a(null) throw. @JvmStatic lets Java callers call b_2.a
        // directly.
        @JvmStatic
        @Throws(UnsupportedAttachmentException::class)
        fun a(value: String?): b_2 =
            entries.firstOrNull { it.value == value }
                ?: throw UnsupportedAttachmentException("Attachment $value not supported")

        // createFromParcel declares no checked exception, so unchecked rethrows the Unsupported
        // exception as the cause of a RuntimeException.
        @JvmField
        val CREATOR: Parcelable.Creator<b_2> = safeCreator { unchecked { a(it.readString()) } }
    }
}

/** Attestation conveyance preference of a registration. */
enum class c_2(private val value: String) : Parcelable {
    NONE("none"),
    INDIRECT("indirect"),
    DIRECT("direct");

    override fun toString(): String = value

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(value)

    companion object {
        // The same lookup over three strings; for example, a("none") gives NONE, and a null or any
        // unlisted string throws.
        @JvmStatic
        @Throws(UnsupportedAttestationConveyancePreferenceException::class)
        fun a(value: String?): c_2 =
            entries.firstOrNull { it.value == value }
                ?: throw UnsupportedAttestationConveyancePreferenceException(
                    "Attestation conveyance preference $value not supported"
                )

        @JvmField
        val CREATOR: Parcelable.Creator<c_2> = safeCreator { unchecked { a(it.readString()) } }
    }
}

/** Public key credential type; WebAuthn knows only "public-key". */
enum class w_2(private val value: String) : Parcelable {
    /**
     * With a single entry, a accepts exactly one string, "public-key".
     */
    PUBLIC_KEY("public-key");

    override fun toString(): String = value

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(value)

    companion object {
        @JvmStatic
        @Throws(UnsupportedPublicKeyCredTypeException::class)
        fun a(value: String?): w_2 =
            entries.firstOrNull { it.value == value }
                ?: throw UnsupportedPublicKeyCredTypeException("PublicKeyCredentialType $value not supported")

        @JvmField
        val CREATOR: Parcelable.Creator<w_2> = safeCreator { unchecked { a(it.readString()) } }
    }
}

/** Whether the authenticator should keep a discoverable (resident) credential. */
enum class z_2(private val value: String) : Parcelable {
    /**
     * The strings here are the same three words that D_2 uses. A string's meaning therefore comes
     * from the k_2 field it sits in (4 or 5), not from the string itself.
     */
    RESIDENT_KEY_DISCOURAGED("discouraged"),
    RESIDENT_KEY_PREFERRED("preferred"),
    RESIDENT_KEY_REQUIRED("required");

    override fun toString(): String = value

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(value)

    companion object {
        // Unlike the other a functions, this one takes a non-null String, so a caller holding null
        // must supply a string first.
        @JvmStatic
        @Throws(UnsupportedResidentKeyRequirementException::class)
        fun a(value: String): z_2 =
            entries.firstOrNull { it.value == value }
                ?: throw UnsupportedResidentKeyRequirementException("Resident key requirement $value not supported")

        // A null read from the parcel is passed on as "" so that it can reach the non-null a,
        // which then throws for it as it does for any string no entry holds.
        @JvmField
        val CREATOR: Parcelable.Creator<z_2> = safeCreator { unchecked { a(it.readString() ?: "") } }
    }
}

/** Token binding status of the client. */
enum class A_2(private val value: String) : Parcelable {
    PRESENT("present"),
    SUPPORTED("supported"),
    NOT_SUPPORTED("not-supported");

    override fun toString(): String = value

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(value)

    companion object {
        @JvmStatic
        @Throws(UnsupportedTokenBindingStatusException::class)
        fun a(value: String?): A_2 =
            entries.firstOrNull { it.value == value }
                ?: throw UnsupportedTokenBindingStatusException("TokenBindingStatus $value not supported")

        @JvmField
        val CREATOR: Parcelable.Creator<A_2> = safeCreator { unchecked { a(it.readString()) } }
    }
}

/** User verification requirement of a request. */
enum class D_2(private val value: String) : Parcelable {
    /**
     * The entries are listed in a different order from z_2's, but only the strings are parcelled,
     * so ordinals never meet on the wire.
     */
    USER_VERIFICATION_REQUIRED("required"),
    USER_VERIFICATION_PREFERRED("preferred"),
    USER_VERIFICATION_DISCOURAGED("discouraged");

    override fun toString(): String = value

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(value)

    /** Thrown by [a] for a string that names no requirement. */
    class UnsupportedUserVerificationRequirementException(message: String) : Exception(message)

    companion object {
        // D_2 throws its own nested exception class, while the other enums here throw the FIDO
        // library's exceptions.
        @JvmStatic
        @Throws(UnsupportedUserVerificationRequirementException::class)
        fun a(value: String?): D_2 =
            entries.firstOrNull { it.value == value }
                ?: throw UnsupportedUserVerificationRequirementException(
                    "User verification requirement $value not supported"
                )

        // As with the other enums, a failed lookup surfaces as a RuntimeException wrapping
        // UnsupportedUserVerificationRequirementException.
        @JvmField
        val CREATOR: Parcelable.Creator<D_2> = safeCreator { unchecked { a(it.readString()) } }
    }
}
