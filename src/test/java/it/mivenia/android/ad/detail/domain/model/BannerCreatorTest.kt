/*
 * Writes a fully filled Banner to a Parcel, rewinds the Parcel and reads the Banner back through
 * BannerCreator. It checks that the result equals the original, so every field written must be
 * read back in the same order.
 */
package it.mivenia.android.ad.detail.domain.model

import android.app.Application
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BannerCreatorTest {

    @Test
    fun aBannerReadBackKeepsItsBodyAndImage() {
        val banner = BannerData.Banner(
            BannerData.BannerIcon.MORTGAGES, "Calcola il tuo mutuo", "Confronta le offerte delle banche.", "Banca",
            listOf(BannerData.BannerButton("Scopri", "https://example.org/mutuo", 0, BannerData.ButtonBehavior.WEB_VIEW)),
            "https://example.org/banca.png", BannerData.BannerPosition.BODY,
        )

        val parcel = Parcel.obtain()
        banner.writeToParcel(parcel, 0)
        // Without rewinding, reading would start after the written data.
        parcel.setDataPosition(0)

        assertEquals(banner, BannerCreator().createFromParcel(parcel))
    }
}
