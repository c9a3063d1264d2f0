/*
 * Checks that an AdUiModel survives a Parcel round trip, written with writeToParcel and read back
 * through its CREATOR, and still holds its nested Ad. Robolectric supplies a working Parcel on the
 * JVM.
 */
package app.ad.uimodel

import android.app.Application
import android.os.Parcel
import it.mivenia.android.ad.domain.model.Ad
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdUiModelTest {

    @Test
    fun aListedAdKeepsItsAdThroughItsSavedState() {
        val model = AdUiModel(
            id = "7", null, "", 0, "250.000 €", "Via Roma 1", "", 45.46, 9.19, "Bilocale", "60 m²", "1", "", null,
            emptyList(), listOf("a.jpg"), emptyList(), 1, 0, false, false, false, emptyList(), null, "", "2",
            null, false, false, 0, false, null, Ad(id = "7", title = "Bilocale sui Navigli"),
        )

        val parcel = Parcel.obtain()
        model.writeToParcel(parcel, 0)
        // Rewinds the parcel so the read starts at the first written value, not after the last
        // one.
        parcel.setDataPosition(0)
        val restored = AdUiModel.CREATOR.createFromParcel(parcel) as AdUiModel

        assertEquals("Bilocale sui Navigli", restored.ad?.title)
    }
}
