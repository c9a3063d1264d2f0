/*
 * Checks that a Search keeps its name, remote id, status, user id, filters and five alert switches
 * through a Parcel round trip, and that searchId is derived from remote_id.
 */
package it.mivenia.android.search.data.entity

import android.app.Application
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchTest {

    @Test
    fun aSavedSearchKeepsItsNameFiltersAndAlertSwitchesThroughItsSavedState() {
        val search = Search(
            _id = 7L, name = "Bilocali Milano", remote_id = "S_01_42", status = 4, user_id = 3L,
            filters = mapOf("categoria" to "1", "contratto" to "2"),
            isPushEnabled = false, isEmailEnabled = true, isImmediatePushEnabled = true, isDailyPushEnabled = false,
            isActiveSearchEnabled = true,
        )

        val parcel = Parcel.obtain()
        search.writeToParcel(parcel, 0)
        // Rewinds the parcel so that reading starts at the first written value rather than at the
        // end.
        parcel.setDataPosition(0)
        val restored = Search.CREATOR.createFromParcel(parcel)

        // Comparing the fields as one list shows every mismatch in a single failure; `_id` is not
        // part of the comparison.
        assertEquals(
            listOf("Bilocali Milano", "S_01_42", 4, 3L, mapOf("categoria" to "1", "contratto" to "2"), false, true, true, false, true),
            with(restored) {
                listOf(name, remote_id, status, user_id, filters, isPushEnabled, isEmailEnabled, isImmediatePushEnabled, isDailyPushEnabled, isActiveSearchEnabled)
            }
        )
    }

    @Test
    fun theServerIdDropsTheLocalOrRemotePrefixAndIsZeroOtherwise() {
        // Expected results: "S_01_42" gives "42", "R_01_43" gives "43", and both "X_44" and null
        // give "0".
        assertEquals(
            listOf("42", "43", "0", "0"),
            listOf("S_01_42", "R_01_43", "X_44", null).map { Search(remote_id = it).searchId }
        )
    }
}
