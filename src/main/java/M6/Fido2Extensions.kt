/*
 * Defines the FIDO2 extension inputs of a request and the extension outputs of a response as
 * parcelable types, each written and read as a safe-parcel object block. The small types carry one
 * value in field 1, or a few in fields 1 to 3 or 1 to 4. The request container d_2 and the output
 * container e_2 nest those types as parcelables under their own field numbers and decode each with
 * the nested type's CREATOR. Every CREATOR starts from a default (false, 0 or null) and lets
 * readSafeObject pass each field id and header to a lambda, which keeps the value for a known id
 * and returns false for any other. The types holding arrays override equals and hashCode so that
 * comparison goes by their fields.
 */
package M6

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader as Reader
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter as Writer
import V6.T_2 as Bytes

/*
 * FIDO2 (WebAuthn) extensions of a request and the extension outputs of a response, in the
 * safe-parcel form the FIDO2 service reads: each is an object block with numbered fields.
 */

/** An extension that is only switched on or off (field 1). */
data class T_2(val enabled: Boolean) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The flag is written as a boolean in field 1, the id its CREATOR checks for.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) =
        dest.writeSafeObject { Writer.writeBoolean(this, 1, enabled) }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<T_2> = safeCreator { source ->
            var enabled = false
            // The lambda returns whether the id was 1 and reads the value only then, so an absent
            // field leaves enabled false.
            source.readSafeObject { id, header -> (id == 1).also { if (it) enabled = Reader.readBoolean(source, header) } }
            T_2(enabled)
        }
    }
}

/** The Google session id extension (field 1, a long). */
data class G_2(val sessionId: Long) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) =
        dest.writeSafeObject { Writer.writeLong(this, 1, sessionId) }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<G_2> = safeCreator { source ->
            var sessionId = 0L
            // Read as a long to match the writeLong above; a block without field 1 gives a session
            // id of 0.
            source.readSafeObject { id, header -> (id == 1).also { if (it) sessionId = Reader.readLong(source, header) } }
            G_2(sessionId)
        }
    }
}

/** A second on/off extension (field 1), such as silent verification. */
data class H_2(val enabled: Boolean) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) =
        dest.writeSafeObject { Writer.writeBoolean(this, 1, enabled) }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<H_2> = safeCreator { source ->
            var enabled = false
            // Same one-flag layout as T_2; which of the two is read is decided by the field number
            // its container uses.
            source.readSafeObject { id, header -> (id == 1).also { if (it) enabled = Reader.readBoolean(source, header) } }
            H_2(enabled)
        }
    }
}

/** The Google third-party payment extension (field 1, on or off). */
data class p_2(val thirdPartyPayment: Boolean) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) =
        dest.writeSafeObject { Writer.writeBoolean(this, 1, thirdPartyPayment) }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<p_2> = safeCreator { source ->
            var thirdPartyPayment = false
            // A missing field 1 leaves the payment flag false.
            source.readSafeObject { id, header -> (id == 1).also { if (it) thirdPartyPayment = Reader.readBoolean(source, header) } }
            p_2(thirdPartyPayment)
        }
    }
}

/** The user verification method extension (field 1, asks for the uvm entries in the response). */
data class C_2(val uvm: Boolean) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) =
        dest.writeSafeObject { Writer.writeBoolean(this, 1, uvm) }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<C_2> = safeCreator { source ->
            var uvm = false
            // A missing field 1 leaves uvm false.
            source.readSafeObject { id, header -> (id == 1).also { if (it) uvm = Reader.readBoolean(source, header) } }
            C_2(uvm)
        }
    }
}

/** An extension carrying one string (field 1), such as the tunnel server id. */
data class I_2(val value: String?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) =
        dest.writeSafeObject { putString(1, value) }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<I_2> = safeCreator { source ->
            var value: String? = null
            // A missing field 1 leaves the string null rather than empty.
            source.readSafeObject { id, header -> (id == 1).also { if (it) value = Reader.createString(source, header) } }
            I_2(value)
        }
    }
}

/** A second one-string extension (field 1). */
data class L_2(val value: String?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) =
        dest.writeSafeObject { putString(1, value) }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<L_2> = safeCreator { source ->
            var value: String? = null
            // Same layout as I_2; the two are told apart only by the field their container puts
            // them in.
            source.readSafeObject { id, header -> (id == 1).also { if (it) value = Reader.createString(source, header) } }
            L_2(value)
        }
    }
}

/**
 * Three binary values and a number (fields 1 to 4), as the pseudo-random function extension
 * carries its salts or results; a missing value stays null.
 */
class J_2(val first: Bytes?, val second: Bytes?, val third: Bytes?, val count: Int) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Each byte value is turned back into a raw array for writing, and a null value passes null on
     * to putByteArray.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSafeObject {
        putByteArray(1, first?.toByteArray())
        putByteArray(2, second?.toByteArray())
        putByteArray(3, third?.toByteArray())
        Writer.writeInt(this, 4, count)
    }

    /**
     * Compares the three byte values with == and the count with ==, so equality of the byte values
     * is whatever the Bytes type defines.
     */
    override fun equals(other: Any?): Boolean =
        other is J_2 && first == other.first && second == other.second && third == other.third && count == other.count

    /**
     * Built through a list's hash from the same four fields that equals compares.
     */
    override fun hashCode(): Int = listOf(first, second, third, count).hashCode()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<J_2> = safeCreator { source ->
            var first: ByteArray? = null
            var second: ByteArray? = null
            var third: ByteArray? = null
            var count = 0
            // Fields 1 to 3 are byte arrays and field 4 is an int; any other id is refused.
            source.readSafeObject { id, header ->
                when (id) {
                    1 -> first = Reader.createByteArray(source, header)
                    2 -> second = Reader.createByteArray(source, header)
                    3 -> third = Reader.createByteArray(source, header)
                    4 -> count = Reader.readInt(source, header)
                    else -> return@readSafeObject false
                }
                true
            }
            // Each array that arrived is wrapped with Bytes.i using its own length, and an absent
            // one stays null without being wrapped. A missing count gives 0.
            J_2(first?.let { Bytes.i(it.size, it) }, second?.let { Bytes.i(it.size, it) }, third?.let { Bytes.i(it.size, it) }, count)
        }
    }
}

/** A list of binary values (field 1), such as the evaluation inputs of an extension. */
class K_2(val values: Array<ByteArray?>?) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The list goes out as a single array of byte arrays in field 1.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) =
        dest.writeSafeObject { putByteArrayArray(1, values) }

    /**
     * Array == compares references, so contents are compared element by element instead. Two K_2
     * objects holding separate arrays with the same bytes are equal, and a null list equals only a
     * null list.
     */
    override fun equals(other: Any?): Boolean =
        other is K_2 && (values?.contentDeepEquals(other.values) ?: (other.values == null))

    /**
     * contentDeepHashCode keeps the hash in line with the deep equality above; a null list gives
     * 0.
     */
    override fun hashCode(): Int = values?.contentDeepHashCode() ?: 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<K_2> = safeCreator { source ->
            var values: Array<ByteArray?>? = null
            // The cast gives the array just read the element type the class declares.
            source.readSafeObject { id, header ->
                (id == 1).also { if (it) values = Reader.createByteArrayArray(source, header) as Array<ByteArray?>? }
            }
            K_2(values)
        }
    }
}

/**
 * One user verification method the authenticator used (fields 1 to 3): the method, and the key
 * and matcher protection types, the shorts stored as 4-byte ints.
 */
data class F_2(
    val userVerificationMethod: Int,
    val keyProtectionType: Short,
    val matcherProtectionType: Short,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The two shorts are widened to ints on the way out, because the block stores fields 2 and 3
     * as ints.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSafeObject {
        Writer.writeInt(this, 1, userVerificationMethod)
        Writer.writeInt(this, 2, keyProtectionType.toInt())
        Writer.writeInt(this, 3, matcherProtectionType.toInt())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<F_2> = safeCreator { source ->
            var method = 0
            var keyProtection: Short = 0
            var matcherProtection: Short = 0
            source.readSafeObject { id, header ->
                when (id) {
                    1 -> method = Reader.readInt(source, header)
                    // Reading narrows back with toShort, which keeps the low 16 bits. A short
                    // written by this class comes back unchanged, but an int of 70000 would become
                    // 4464 (70000 minus 65536).
                    2 -> keyProtection = Reader.readInt(source, header).toShort()
                    3 -> matcherProtection = Reader.readInt(source, header).toShort()
                    else -> return@readSafeObject false
                }
                true
            }
            // Any missing field reads as 0.
            F_2(method, keyProtection, matcherProtection)
        }
    }
}

/** The user verification methods of a response (field 1, a list of [F_2]). */
data class E_2(val entries: List<F_2>?) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The entries go out as a typed list, each element written the way F_2 writes itself.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) =
        dest.writeSafeObject { putTypedList(1, entries) }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<E_2> = safeCreator { source ->
            var entries: List<F_2>? = null
            // Each element is rebuilt with F_2.CREATOR; when field 1 is absent the list stays null
            // rather than empty.
            source.readSafeObject { id, header -> (id == 1).also { if (it) entries = Reader.createTypedList(source, header, F_2.CREATOR) } }
            E_2(entries)
        }
    }
}

/**
 * The extensions of a request, each in its own field: user verification method (4), a flag
 * extension (5), session id (6), a second flag (7), a string extension (9), third-party payment
 * (10), binary inputs (11), a second string extension (12) and pseudo-random function values (13).
 * An absent extension is left out.
 */
data class d_2(
    val userVerificationMethod: C_2? = null,
    val flag: T_2? = null,
    val sessionId: G_2? = null,
    val secondFlag: H_2? = null,
    val stringExtension: I_2? = null,
    val thirdPartyPayment: p_2? = null,
    val binaryInputs: K_2? = null,
    val secondStringExtension: L_2? = null,
    val prf: J_2? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Field numbers skip 8 and use nothing below 4. The CREATOR reads the same numbers, so a new
     * extension needs one free number used in both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSafeObject {
        putParcelable(4, userVerificationMethod, flags)
        putParcelable(5, flag, flags)
        putParcelable(6, sessionId, flags)
        putParcelable(7, secondFlag, flags)
        putParcelable(9, stringExtension, flags)
        putParcelable(10, thirdPartyPayment, flags)
        putParcelable(11, binaryInputs, flags)
        putParcelable(12, secondStringExtension, flags)
        putParcelable(13, prf, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<d_2> = safeCreator { source ->
            var extensions = d_2()
            // Starts from an all-null container and replaces one property per known field through
            // copy, so a field seen twice keeps the later value.
            source.readSafeObject { id, header ->
                extensions = when (id) {
                    4 -> extensions.copy(userVerificationMethod = Reader.createParcelable(source, header, C_2.CREATOR))
                    5 -> extensions.copy(flag = Reader.createParcelable(source, header, T_2.CREATOR))
                    6 -> extensions.copy(sessionId = Reader.createParcelable(source, header, G_2.CREATOR))
                    7 -> extensions.copy(secondFlag = Reader.createParcelable(source, header, H_2.CREATOR))
                    9 -> extensions.copy(stringExtension = Reader.createParcelable(source, header, I_2.CREATOR))
                    10 -> extensions.copy(thirdPartyPayment = Reader.createParcelable(source, header, p_2.CREATOR))
                    11 -> extensions.copy(binaryInputs = Reader.createParcelable(source, header, K_2.CREATOR))
                    12 -> extensions.copy(secondStringExtension = Reader.createParcelable(source, header, L_2.CREATOR))
                    // Field 13 holds the three-values-and-a-count type, decoded by J_2.CREATOR.
                    13 -> extensions.copy(prf = Reader.createParcelable(source, header, J_2.CREATOR))
                    else -> return@readSafeObject false
                }
                true
            }
            // Any extension whose field never appeared stays null.
            extensions
        }
    }
}

/**
 * The extension outputs of a response: the user verification methods used (1), the credential
 * properties flag (3) and the authenticator attachment string (5).
 */
data class e_2(
    val uvmEntries: E_2? = null,
    val credProps: T_2? = null,
    val attachment: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The uvm entries and the credential-properties flag nest as parcelables, while the attachment
     * is a plain string in field 5; fields 2 and 4 are not used.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSafeObject {
        putParcelable(1, uvmEntries, flags)
        putParcelable(3, credProps, flags)
        putString(5, attachment)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<e_2> = safeCreator { source ->
            var outputs = e_2()
            // Same copy-per-field read as d_2, starting from all null.
            source.readSafeObject { id, header ->
                outputs = when (id) {
                    1 -> outputs.copy(uvmEntries = Reader.createParcelable(source, header, E_2.CREATOR))
                    3 -> outputs.copy(credProps = Reader.createParcelable(source, header, T_2.CREATOR))
                    // The attachment is read as a string, matching the putString above.
                    5 -> outputs.copy(attachment = Reader.createString(source, header))
                    else -> return@readSafeObject false
                }
                true
            }
            outputs
        }
    }
}
