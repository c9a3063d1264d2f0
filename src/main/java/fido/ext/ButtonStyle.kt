package fido.ext

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.fido.fido2.api.common.ErrorCode

/**
 * The WebAuthn error code of a failed FIDO2 request, parcelled as its bare number (no object
 * header).
 */
class ButtonStyle private constructor(val errorCode: ErrorCode) : Parcelable {

    /** The number of the error, such as 9 for NOT_SUPPORTED_ERR. */
    val code: Int
        get() = errorCode.code

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(code)
    }

    override fun equals(other: Any?): Boolean = other is ButtonStyle && other.errorCode == errorCode

    override fun hashCode(): Int = errorCode.hashCode()

    override fun toString(): String = errorCode.toString()

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<ButtonStyle> = TypedParcelCreator(13) as Parcelable.Creator<ButtonStyle>

        /**
         * The error with number [code]; throws [ErrorCode.UnsupportedErrorCodeException] for a
         * number WebAuthn does not define.
         */
        @JvmStatic
        @Throws(ErrorCode.UnsupportedErrorCodeException::class)
        fun fromCode(code: Int): ButtonStyle = ButtonStyle(ErrorCode.toErrorCode(code))
    }
}
