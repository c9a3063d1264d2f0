package fido.ext

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.fido.fido2.api.common.COSEAlgorithmIdentifier

/**
 * A COSE algorithm of a FIDO2 key, parcelled as its bare COSE number (no object header).
 */
class AgencyDetailLoadingState private constructor(val algorithm: COSEAlgorithmIdentifier) : Parcelable {

    /** The COSE number, such as -7 for ES256. */
    val code: Int
        get() = algorithm.toCoseValue()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(code)
    }

    override fun equals(other: Any?): Boolean = other is AgencyDetailLoadingState && other.algorithm == algorithm

    override fun hashCode(): Int = algorithm.hashCode()

    override fun toString(): String = algorithm.toString()

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<AgencyDetailLoadingState> = TypedParcelCreator(9) as Parcelable.Creator<AgencyDetailLoadingState>

        /**
         * The algorithm with COSE number [code]; throws
         * [COSEAlgorithmIdentifier.UnsupportedAlgorithmIdentifierException] for a number FIDO2
         * does not know.
         */
        @JvmStatic
        @Throws(COSEAlgorithmIdentifier.UnsupportedAlgorithmIdentifierException::class)
        fun fromCode(code: Int): AgencyDetailLoadingState =
            AgencyDetailLoadingState(COSEAlgorithmIdentifier.fromCoseValue(code))
    }
}
