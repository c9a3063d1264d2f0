/*
 * Parcelable classes for a FIDO2 registration request and the parts it nests. Each class writes
 * its non-null fields as numbered entries inside one safe-parcel block through writeSafeObject.
 * Its CREATOR reads them back through readSafeObject, matching each field id to the number used on
 * write. An entry with an unknown id is skipped, and a field whose entry is absent stays null. s_2
 * writes the other classes as nested parcelables or typed lists and reads each with that class's
 * CREATOR. The data classes rebuild themselves by copy as each entry arrives, while x_2 and t_2
 * collect locals and compare their byte arrays by content.
 */
package M6

import android.os.Parcel
import android.os.Parcelable
import android.os.ResultReceiver
import com.google.android.gms.fido.common.Transport
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader as Reader
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter as Writer

/*
 * The FIDO2 (WebAuthn) registration request and its parts, in the safe-parcel form the FIDO2
 * service reads; the field numbers are those the creators of this package read back.
 */

/** The relying party: its id (the domain), display name and icon (fields 2 to 4). */
data class v_2(val id: String?, val name: String?, val icon: String?) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Each put skips a null value, so only the fields that are set become entries. For example,
     * v_2(null, null, null) writes an empty block, which reads back as v_2(null, null, null).
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSafeObject {
        putString(2, id)
        putString(3, name)
        putString(4, icon)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<v_2> = safeCreator { source ->
            var entity = v_2(null, null, null)
            // Each entry replaces entity with a copy that holds the new field, so a repeated id
            // keeps the last value read. Returning false for an unknown id makes readSafeObject
            // skip that entry, and the rest of the block still parses.
            source.readSafeObject { id, header ->
                entity = when (id) {
                    2 -> entity.copy(id = Reader.createString(source, header))
                    3 -> entity.copy(name = Reader.createString(source, header))
                    4 -> entity.copy(icon = Reader.createString(source, header))
                    else -> return@readSafeObject false
                }
                // True tells readSafeObject that this entry was consumed, so it does not skip past
                // it a second time.
                true
            }
            entity
        }
    }
}

/**
 * The user being registered: account name, icon, display name and the opaque user handle. The
 * handle is written first (field 2), the strings after it (3 to 5).
 */
class x_2(val name: String?, val icon: String?, val displayName: String?, val id: ByteArray?) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The writing order, with the handle first, differs from the constructor order. That is
     * harmless because the reader dispatches on field ids, not on position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSafeObject {
        putByteArray(2, id)
        putString(3, name)
        putString(4, icon)
        putString(5, displayName)
    }

    /**
     * Written out by hand because ByteArray equality is by identity. contentEquals compares the
     * handles byte by byte and counts two null handles as equal.
     */
    override fun equals(other: Any?): Boolean =
        other is x_2 && name == other.name && icon == other.icon && displayName == other.displayName &&
            id.contentEquals(other.id)

    /**
     * The handle is hashed by content, so objects that equals accepts also get equal hashes. A
     * null handle enters the list as a null element.
     */
    override fun hashCode(): Int = listOf(name, icon, displayName, id?.contentHashCode()).hashCode()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<x_2> = safeCreator { source ->
            var id: ByteArray? = null
            var name: String? = null
            var icon: String? = null
            var displayName: String? = null
            // Entries assign straight to the locals because x_2 has no copy. The object is built
            // once, after the whole block has been read.
            source.readSafeObject { field, header ->
                when (field) {
                    2 -> id = Reader.createByteArray(source, header)
                    3 -> name = Reader.createString(source, header)
                    4 -> icon = Reader.createString(source, header)
                    5 -> displayName = Reader.createString(source, header)
                    else -> return@readSafeObject false
                }
                true
            }
            // Arguments follow the constructor order (name, icon, displayName, id), not the
            // field-number order.
            x_2(name, icon, displayName, id)
        }
    }
}

/** One accepted key type: the credential type string and the COSE algorithm id (fields 2, 3). */
data class u_2(val type: String?, val algorithm: Int?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSafeObject {
        putString(2, type)
        // putInt writes a boxed Integer entry, so a null algorithm is left out rather than written
        // as 0.
        putInt(3, algorithm)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<u_2> = safeCreator { source ->
            var parameters = u_2(null, null)
            source.readSafeObject { id, header ->
                parameters = when (id) {
                    // type is kept as the raw string; w_2.a can turn it into the enum and throws
                    // for any other string.
                    2 -> parameters.copy(type = Reader.createString(source, header))
                    // readIntegerObject pairs with putInt's boxed form. The algorithm id is stored
                    // as read, without checking it against any list.
                    3 -> parameters.copy(algorithm = Reader.readIntegerObject(source, header))
                    else -> return@readSafeObject false
                }
                true
            }
            parameters
        }
    }
}

/**
 * A credential already known, to exclude or allow: type string, credential id and the transports
 * it can be reached over (fields 2 to 4).
 */
class t_2(val type: String?, val id: ByteArray?, val transports: List<Transport>?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSafeObject {
        putString(2, type)
        putByteArray(3, id)
        // A null list is omitted. An empty list still becomes an entry and reads back as an empty
        // list.
        putTypedList(4, transports)
    }

    /**
     * id is compared by content, and transports by list equality, which relies on Transport's own
     * equals.
     */
    override fun equals(other: Any?): Boolean =
        other is t_2 && type == other.type && id.contentEquals(other.id) && transports == other.transports

    override fun hashCode(): Int = listOf(type, id?.contentHashCode(), transports).hashCode()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<t_2> = safeCreator { source ->
            var type: String? = null
            var id: ByteArray? = null
            var transports: List<Transport>? = null
            source.readSafeObject { field, header ->
                when (field) {
                    2 -> type = Reader.createString(source, header)
                    3 -> id = Reader.createByteArray(source, header)
                    // The creator given here must match the element type written at field 4, or
                    // the list elements would not parse.
                    4 -> transports = Reader.createTypedList(source, header, Transport.CREATOR)
                    else -> return@readSafeObject false
                }
                true
            }
            t_2(type, id, transports)
        }
    }
}

/** Token binding of the client: its status string and the binding id (fields 2, 3). */
data class B_2(val status: String?, val tokenBindingId: String?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSafeObject {
        putString(2, status)
        putString(3, tokenBindingId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<B_2> = safeCreator { source ->
            var binding = B_2(null, null)
            source.readSafeObject { id, header ->
                binding = when (id) {
                    // status is stored as the raw string; A_2.a maps it to the status enum and
                    // throws for any other string.
                    2 -> binding.copy(status = Reader.createString(source, header))
                    3 -> binding.copy(tokenBindingId = Reader.createString(source, header))
                    else -> return@readSafeObject false
                }
                true
            }
            binding
        }
    }
}

/**
 * Which authenticators may answer: attachment ([b_2] string), whether a resident key is required,
 * the user verification requirement ([D_2] string) and the resident key requirement ([z_2]
 * string) (fields 2 to 5).
 */
data class k_2(
    val attachment: String?,
    val requireResidentKey: Boolean?,
    val userVerification: String?,
    val residentKeyRequirement: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * attachment, userVerification and residentKeyRequirement travel as the strings of b_2, D_2
     * and z_2. This class stores them as read, without checking them against those enums.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSafeObject {
        putString(2, attachment)
        // putBoolean writes a boxed Boolean, so "not set" (null) stays distinct from false on the
        // wire.
        putBoolean(3, requireResidentKey)
        putString(4, userVerification)
        putString(5, residentKeyRequirement)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<k_2> = safeCreator { source ->
            var criteria = k_2(null, null, null, null)
            source.readSafeObject { id, header ->
                criteria = when (id) {
                    2 -> criteria.copy(attachment = Reader.createString(source, header))
                    // readBooleanObject pairs with putBoolean. A missing entry leaves
                    // requireResidentKey null rather than false.
                    3 -> criteria.copy(requireResidentKey = Reader.readBooleanObject(source, header))
                    4 -> criteria.copy(userVerification = Reader.createString(source, header))
                    5 -> criteria.copy(residentKeyRequirement = Reader.createString(source, header))
                    else -> return@readSafeObject false
                }
                true
            }
            criteria
        }
    }
}

/**
 * A registration request (WebAuthn PublicKeyCredentialCreationOptions): relying party (2), user
 * (3), challenge (4), accepted key types (5), timeout in seconds (6), credentials to exclude (7),
 * authenticator selection (8), request id (9), token binding (10), attestation conveyance
 * preference string (11), extensions (12), the request as JSON (13) and the receiver of the
 * result (14).
 */
class s_2(
    val rp: v_2?,
    val user: x_2?,
    val challenge: ByteArray?,
    val parameters: List<u_2>?,
    val timeoutSeconds: Double?,
    val excludeList: List<t_2>?,
    val authenticatorSelection: k_2?,
    val requestId: Int?,
    val tokenBinding: B_2?,
    val attestationConveyancePreference: String?,
    val extensions: d_2?,
    val json: String?,
    val resultReceiver: ResultReceiver?,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Fields are written in number order from 2 to 14, and each null one is left out. For example,
     * a request with only rp and challenge set writes two entries.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSafeObject {
        // Each nested object is framed inside its own entry and read back by its class's CREATOR.
        // The caller's flags are passed down to it.
        putParcelable(2, rp, flags)
        putParcelable(3, user, flags)
        putByteArray(4, challenge)
        putTypedList(5, parameters)
        // A null timeout omits the entry, and the reader then leaves timeout null.
        putDouble(6, timeoutSeconds)
        putTypedList(7, excludeList)
        putParcelable(8, authenticatorSelection, flags)
        putInt(9, requestId)
        putParcelable(10, tokenBinding, flags)
        putString(11, attestationConveyancePreference)
        putParcelable(12, extensions, flags)
        putString(13, json)
        // A ResultReceiver parcels as a binder to the receiver it was created from, so a result
        // sent on the reading side reaches that receiver.
        putParcelable(14, resultReceiver, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<s_2> = safeCreator { source ->
            var rp: v_2? = null
            var user: x_2? = null
            var challenge: ByteArray? = null
            var parameters: List<u_2>? = null
            var timeout: Double? = null
            var excludeList: List<t_2>? = null
            var selection: k_2? = null
            var requestId: Int? = null
            var tokenBinding: B_2? = null
            var attestation: String? = null
            var extensions: d_2? = null
            var json: String? = null
            var receiver: ResultReceiver? = null
            // Field ids 2 to 14 are handled and any other id is skipped. Each reader here must
            // match its writer: typed lists for 5 and 7, boxed readers for 6 and 9, and the
            // matching CREATOR for the parcelables at 2, 3, 8, 10, 12 and 14.
            source.readSafeObject { id, header ->
                when (id) {
                    2 -> rp = Reader.createParcelable(source, header, v_2.CREATOR)
                    3 -> user = Reader.createParcelable(source, header, x_2.CREATOR)
                    4 -> challenge = Reader.createByteArray(source, header)
                    5 -> parameters = Reader.createTypedList(source, header, u_2.CREATOR)
                    6 -> timeout = Reader.readDoubleObject(source, header)
                    7 -> excludeList = Reader.createTypedList(source, header, t_2.CREATOR)
                    8 -> selection = Reader.createParcelable(source, header, k_2.CREATOR)
                    9 -> requestId = Reader.readIntegerObject(source, header)
                    10 -> tokenBinding = Reader.createParcelable(source, header, B_2.CREATOR)
                    11 -> attestation = Reader.createString(source, header)
                    12 -> extensions = Reader.createParcelable(source, header, d_2.CREATOR)
                    13 -> json = Reader.createString(source, header)
                    14 -> receiver = Reader.createParcelable(source, header, ResultReceiver.CREATOR)
                    else -> return@readSafeObject false
                }
                true
            }
            // Fields whose entries were absent reach the constructor as null.
            s_2(rp, user, challenge, parameters, timeout, excludeList, selection, requestId, tokenBinding,
                attestation, extensions, json, receiver)
        }
    }
}
