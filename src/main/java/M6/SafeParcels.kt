package M6

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

/*
 * The safe-parcel framing shared by the FIDO2 request and response classes of this package: an
 * object is a header with its length, then one tagged entry per field, so a reader skips the
 * fields it does not know.
 */

/** Writes one object block; [fields] writes the tagged entries. */
internal inline fun Parcel.writeSafeObject(fields: Parcel.() -> Unit) {
    val start = SafeParcelWriter.beginObjectHeader(this)
    fields()
    SafeParcelWriter.finishObjectHeader(this, start)
}

/**
 * Reads one object block, handing each entry's field id and header to [field]; an entry that
 * [field] does not take (returns false) is skipped.
 */
internal inline fun Parcel.readSafeObject(field: (id: Int, header: Int) -> Boolean) {
    val end = SafeParcelReader.validateObjectHeader(this)
    while (dataPosition() < end) {
        val header = SafeParcelReader.readHeader(this)
        if (!field(SafeParcelReader.getFieldId(header), header)) {
            SafeParcelReader.skipUnknownField(this, header)
        }
    }
    SafeParcelReader.ensureAtEnd(this, end)
}

/** A creator that builds values with [read] and arrays of [T]. */
internal inline fun <reified T> safeCreator(crossinline read: (Parcel) -> T): Parcelable.Creator<T> =
    object : Parcelable.Creator<T> {
        override fun createFromParcel(source: Parcel): T = read(source)

        override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
    }

/**
 * Runs [block], turning a checked exception (an unsupported value string) into an unchecked one,
 * since a creator cannot declare it; the whole unparcel then fails.
 */
internal inline fun <T> unchecked(block: () -> T): T =
    try {
        block()
    } catch (e: RuntimeException) {
        throw e
    } catch (e: Exception) {
        throw RuntimeException(e)
    }

/*
 * Optional fields: an absent (null) value is left out of the block, as the writer does for
 * fields written without "write null", so the reader keeps its default.
 */

internal fun Parcel.putString(id: Int, value: String?) {
    if (value != null) SafeParcelWriter.writeString(this, id, value, false)
}

internal fun Parcel.putByteArray(id: Int, value: ByteArray?) {
    if (value != null) SafeParcelWriter.writeByteArray(this, id, value, false)
}

internal fun Parcel.putByteArrayArray(id: Int, value: Array<ByteArray?>?) {
    if (value != null) SafeParcelWriter.writeByteArrayArray(this, id, value, false)
}

internal fun Parcel.putStringArray(id: Int, value: Array<String?>?) {
    if (value != null) SafeParcelWriter.writeStringArray(this, id, value, false)
}

internal fun Parcel.putParcelable(id: Int, value: Parcelable?, flags: Int) {
    if (value != null) SafeParcelWriter.writeParcelable(this, id, value, flags, false)
}

internal fun <T : Parcelable> Parcel.putTypedList(id: Int, value: List<T>?) {
    if (value != null) SafeParcelWriter.writeTypedList(this, id, value, false)
}

internal fun Parcel.putInt(id: Int, value: Int?) {
    if (value != null) SafeParcelWriter.writeIntegerObject(this, id, value, false)
}

internal fun Parcel.putBoolean(id: Int, value: Boolean?) {
    if (value != null) SafeParcelWriter.writeBooleanObject(this, id, value, false)
}

internal fun Parcel.putDouble(id: Int, value: Double?) {
    if (value != null) SafeParcelWriter.writeDoubleObject(this, id, value, false)
}
