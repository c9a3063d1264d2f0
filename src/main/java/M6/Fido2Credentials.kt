/*
 * Holds the FIDO2 credential answer and its nested responses, each of which converts to and from a
 * safe-parcel object block of numbered fields. Writing puts each property under its field number.
 * Reading starts from empty or zero values and lets readSafeObject hand each field id and header
 * to a lambda that stores the value; the object is built once that walk ends. The credential's
 * fields 4 to 7 nest the registration, sign-in, error and extension-output types, and each is
 * decoded with that type's CREATOR. The field numbers in a writer and in its CREATOR must stay
 * equal, or values would be read into the wrong property.
 */
package M6

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader as Reader
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter as Writer

/*
 * The FIDO2 (WebAuthn) credential the service answers with, and its three kinds of authenticator
 * response, in safe-parcel form.
 */

/** Answer to a registration: key handle, client data JSON, attestation object and transports (2 to 5). */
class h_2(
    val keyHandle: ByteArray?,
    val clientDataJson: ByteArray?,
    val attestationObject: ByteArray?,
    val transports: Array<String?>?,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Field numbers start at 2 here and match the ids the CREATOR below reads.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSafeObject {
        putByteArray(2, keyHandle)
        putByteArray(3, clientDataJson)
        putByteArray(4, attestationObject)
        putStringArray(5, transports)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<h_2> = safeCreator { source ->
            var keyHandle: ByteArray? = null
            var clientData: ByteArray? = null
            var attestation: ByteArray? = null
            var transports: Array<String?>? = null
            // The when handles ids in whatever order they appear, and each id sets its own
            // variable, so a repeated id keeps the last value read.
            source.readSafeObject { id, header ->
                when (id) {
                    2 -> keyHandle = Reader.createByteArray(source, header)
                    3 -> clientData = Reader.createByteArray(source, header)
                    4 -> attestation = Reader.createByteArray(source, header)
                    5 -> transports = Reader.createStringArray(source, header)
                    else -> return@readSafeObject false
                }
                // True reports the field as handled; an unknown id returns false above and is left
                // to readSafeObject.
                true
            }
            // Any field missing from the block stays null in the result.
            h_2(keyHandle, clientData, attestation, transports)
        }
    }
}

/**
 * Answer to a sign-in: key handle, client data JSON, authenticator data, signature and user
 * handle (2 to 6).
 */
class g_2(
    val keyHandle: ByteArray?,
    val clientDataJson: ByteArray?,
    val authenticatorData: ByteArray?,
    val signature: ByteArray?,
    val userHandle: ByteArray?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSafeObject {
        putByteArray(2, keyHandle)
        putByteArray(3, clientDataJson)
        putByteArray(4, authenticatorData)
        putByteArray(5, signature)
        putByteArray(6, userHandle)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<g_2> = safeCreator { source ->
            val values = arrayOfNulls<ByteArray>(5)
            // Ids 2 to 6 map to slots 0 to 4 by subtracting 2; for example, id 5 (the signature)
            // lands in values[3]. Any other id returns false without being read.
            source.readSafeObject { id, header ->
                (id in 2..6).also { if (it) values[id - 2] = Reader.createByteArray(source, header) }
            }
            // Slot order matches the constructor order, so an absent field stays null.
            g_2(values[0], values[1], values[2], values[3], values[4])
        }
    }
}

/** A failed request: the error code, its message and the internal error code (2 to 4). */
data class i_2(val errorCode: Int, val errorMessage: String?, val internalErrorCode: Int) : Parcelable {
    /** The same response with both codes first, as the typed creator of fido.ext passes them. */
    constructor(errorCode: Int, internalErrorCode: Int, errorMessage: String?) : this(errorCode, errorMessage, internalErrorCode)

    override fun describeContents(): Int = 0

    /**
     * Fields 2 and 4 are ints written through Writer.writeInt, and field 3 is a string; the
     * CREATOR reads them with the same types.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSafeObject {
        Writer.writeInt(this, 2, errorCode)
        putString(3, errorMessage)
        Writer.writeInt(this, 4, internalErrorCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<i_2> = safeCreator { source ->
            var response = i_2(0, null, 0)
            // Starts from codes 0 and no message, and each known field replaces one property
            // through copy, so a missing field keeps that starting value.
            source.readSafeObject { id, header ->
                response = when (id) {
                    2 -> response.copy(errorCode = Reader.readInt(source, header))
                    3 -> response.copy(errorMessage = Reader.createString(source, header))
                    4 -> response.copy(internalErrorCode = Reader.readInt(source, header))
                    else -> return@readSafeObject false
                }
                true
            }
            response
        }
    }
}

/**
 * A public key credential (WebAuthn PublicKeyCredential): id, type, raw id, then exactly one of
 * the registration, sign-in or error response, the extension outputs and the authenticator
 * attachment (fields 1 to 8).
 */
class q_2(
    val id: String?,
    val type: String?,
    val rawId: ByteArray?,
    val registrationResponse: h_2?,
    val signInResponse: g_2?,
    val errorResponse: i_2?,
    val clientExtensionResults: e_2?,
    val authenticatorAttachment: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Fields 4 to 7 nest whole parcelable objects, written with the same flags this call received.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSafeObject {
        putString(1, id)
        putString(2, type)
        putByteArray(3, rawId)
        putParcelable(4, registrationResponse, flags)
        putParcelable(5, signInResponse, flags)
        putParcelable(6, errorResponse, flags)
        putParcelable(7, clientExtensionResults, flags)
        putString(8, authenticatorAttachment)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<q_2> = safeCreator { source ->
            var id: String? = null
            var type: String? = null
            var rawId: ByteArray? = null
            var registration: h_2? = null
            var signIn: g_2? = null
            var error: i_2? = null
            var outputs: e_2? = null
            var attachment: String? = null
            // Same read loop as the responses, with field numbers starting at 1.
            source.readSafeObject { field, header ->
                when (field) {
                    1 -> id = Reader.createString(source, header)
                    2 -> type = Reader.createString(source, header)
                    3 -> rawId = Reader.createByteArray(source, header)
                    // Each nested object is decoded with the CREATOR of the type its field holds,
                    // so field 4 must carry a registration response, 5 a sign-in response and 6 an
                    // error response.
                    4 -> registration = Reader.createParcelable(source, header, h_2.CREATOR)
                    5 -> signIn = Reader.createParcelable(source, header, g_2.CREATOR)
                    6 -> error = Reader.createParcelable(source, header, i_2.CREATOR)
                    7 -> outputs = Reader.createParcelable(source, header, e_2.CREATOR)
                    8 -> attachment = Reader.createString(source, header)
                    else -> return@readSafeObject false
                }
                true
            }
            // All eight values pass through as read; nothing here checks which of the three
            // responses arrived, and unread ones are null.
            q_2(id, type, rawId, registration, signIn, error, outputs, attachment)
        }
    }
}
