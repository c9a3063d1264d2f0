/*
 * Bundles the extended detail of a listing: a count, optional sales, ModDep, documents and auction
 * data, plus lists of details and ads. The has-methods tell whether a section exists or has
 * content, and writeToParcel flattens every field in declaration order, putting a presence flag
 * before each nullable object.
 */
package it.mivenia.android.ad.detail.domain.model

import android.os.Parcel
import android.os.Parcelable
import it.mivenia.android.ad.domain.model.Ad
import it.mivenia.android.annotations.minification.KeepGsonModel
import app.listings.TypedCreator

@KeepGsonModel
data class ExtDetail(
        val countImmobili: Int,
        val historySales: Sales?,
        val detailSales: Sales?,
        val modDep: ModDep?,
        val documents: Documents?,
        val details: List<Details>,
        val ads: List<Ad>,
        val auctionPvp: AuctionPvp?
) : Parcelable {

    fun hasAds(): Boolean = ads.isNotEmpty()
    /**
     * True only when detailSales is present and its list is non-empty, so a Sales with an empty
     * list counts as absent.
     */
    fun hasDetailSales(): Boolean = detailSales != null && detailSales.list.isNotEmpty()
    fun hasDetails(): Boolean = details.isNotEmpty()
    /**
     * Same rule as hasDetailSales: a Documents with no docs counts as no documents.
     */
    fun hasDocuments(): Boolean = documents != null && documents.docs.isNotEmpty()
    /**
     * Here and in hasAuctionPvp, being non-null is enough.
     */
    fun hasModDep(): Boolean = modDep != null
    fun hasAuctionPvp(): Boolean = auctionPvp != null

    companion object {
        @JvmField val CREATOR = TypedCreator(7)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(countImmobili)
        // Each nullable object writes 1 and then its contents, or a lone 0, so a reader checks the
        // flag first; a null historySales writes just one 0.
        if (historySales == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            historySales.writeToParcel(dest, flags)
        }
        if (detailSales == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            detailSales.writeToParcel(dest, flags)
        }
        if (modDep == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            modDep.writeToParcel(dest, flags)
        }
        if (documents == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            documents.writeToParcel(dest, flags)
        }
        // Each list goes as its size and then its elements, so the details and ads lists can be
        // told apart when read back to back.
        dest.writeInt(details.size)
        for (_e in details) {
            _e.writeToParcel(dest, flags)
        }
        dest.writeInt(ads.size)
        for (_e in ads) {
            _e.writeToParcel(dest, flags)
        }
        if (auctionPvp == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            auctionPvp.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
