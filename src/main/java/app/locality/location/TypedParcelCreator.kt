/*
 * Rebuilds advertiser models from a parcel and sizes their arrays, with the kind fixed at
 * construction selecting the type in both methods; any other kind throws IllegalArgumentException.
 */
package app.locality.location

import android.os.Parcel
import android.os.Parcelable
import it.mivenia.android.ad.detail.advertiser.domain.model.Agent
import it.mivenia.android.ad.detail.advertiser.domain.model.Brokerage
import it.mivenia.android.ad.detail.advertiser.domain.model.Phone

/**
 * Creator of the advertiser models; [kind] picks the type (18 agent, 19 brokerage, 20 phone) and
 * each branch reads the fields in the order that type's writeToParcel wrote them.
 */
class TypedParcelCreator<T>(val kind: Int) : Parcelable.Creator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        // An int flag comes before the brokerage: 0 gives null, any other value means a brokerage
        // follows, read by the same helper kind 19 uses.
        18 -> Agent(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else readBrokerage(parcel),
            parcel.readString(),
        )
        19 -> readBrokerage(parcel)
        // The second string is asserted non-null, so a null there throws.
        20 -> Phone(parcel.readString(), parcel.readString()!!, parcel.readString())
        else -> throw IllegalArgumentException("No parcel type for kind $kind")
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (kind) {
        // The unchecked cast means T must match the kind.
        18 -> arrayOfNulls<Agent>(size)
        19 -> arrayOfNulls<Brokerage>(size)
        20 -> arrayOfNulls<Phone>(size)
        else -> throw IllegalArgumentException("No parcel type for kind $kind")
    } as Array<T?>

    /**
     * The long id is read only when its flag is non-zero; otherwise the id stays null.
     */
    private fun readBrokerage(parcel: Parcel): Brokerage =
        Brokerage(if (parcel.readInt() == 0) null else parcel.readLong(), parcel.readString())
}
