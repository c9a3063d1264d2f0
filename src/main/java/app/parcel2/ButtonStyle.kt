package app.parcel2

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

/**
 * An error answer of the Facebook Graph API: the HTTP status, the error code and subcode, the
 * error type and message, and the title and message meant for the user. Only these seven values
 * are parcelled (three ints, then four strings); the raw bodies stay behind.
 */
class ButtonStyle(
    @JvmField val requestStatusCode: Int,
    @JvmField val errorCode: Int,
    @JvmField val subErrorCode: Int,
    @JvmField val errorType: String?,
    @JvmField val errorMessage: String?,
    @JvmField val errorUserTitle: String?,
    @JvmField val errorUserMessage: String?,
    @JvmField val requestResultBody: JSONObject?,
    @JvmField val requestResult: JSONObject?,
    @JvmField val errorIsTransient: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(requestStatusCode)
        dest.writeInt(errorCode)
        dest.writeInt(subErrorCode)
        dest.writeString(errorType)
        dest.writeString(errorMessage)
        dest.writeString(errorUserTitle)
        dest.writeString(errorUserMessage)
    }

    override fun toString(): String =
        "{HttpStatus: $requestStatusCode, errorCode: $errorCode, subErrorCode: $subErrorCode, " +
            "errorType: $errorType, errorMessage: $errorMessage}"

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ButtonStyle> = ParcelCreator(2) as Parcelable.Creator<ButtonStyle>
    }
}
