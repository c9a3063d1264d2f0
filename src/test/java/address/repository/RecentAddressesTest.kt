/*
 * Exercises the recent-address store as the app stacks it: AddressDiskDataSource over the
 * versioned wrapper over the SharedPreferences store, which writes JSON with Gson. Each call to
 * dataSource builds a new stack over the same preferences file, so a later stack reads what an
 * earlier one saved.
 */
package address.repository

import android.app.Application
import android.content.Context
import app.delegate.BatchSizer
import appcontext.ContextRepository
import com.google.gson.Gson
import it.mivenia.android.geocoder.address.model.Address
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecentAddressesTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val prefs = context.getSharedPreferences("addresses", Context.MODE_PRIVATE)

    private fun dataSource() = AddressDiskDataSource(
        VersionedAddressStorage(SharedPreferencesAddressStorage(prefs, ContextRepository(context, 0), Gson())),
        BatchSizer(20)
    )

    @Test
    fun keepsTheTenNewestFirstAndSkipsARepeat() = runBlocking {
        val source = dataSource()
        // Eleven addresses go in, and "VIA 11" differs from "Via 11" only in case. The expected
        // list runs from Via 11 down to Via 2: ten entries, with Via 1 gone and no second 11.
        for (i in 1..11) source.saveAddress(Address("Via $i"))
        source.saveAddress(Address("VIA 11"))

        val names = source.getAddressList().getOrNull()!!.map { it.name }
        assertEquals((11 downTo 2).map { "Via $it" }, names)
    }

    @Test
    fun dropsAListStoredBeforeTheVersionAndKeepsOneStoredAfter() = runBlocking {
        dataSource().saveAddress(Address("Corso Italia"))
        assertEquals(1, dataSource().getAddressList().getOrNull()!!.size)

        // Only the version entry is removed and the saved list stays, yet a new stack returns the
        // list empty.
        prefs.edit().remove(prefs.all.keys.first { it.startsWith("recent_address_version_key_") }).commit()
        assertTrue(dataSource().getAddressList().getOrNull()!!.isEmpty())
    }

    @Test
    fun turnsUnreadableSavedDataIntoAnError() = runBlocking {
        val source = dataSource()
        source.saveAddress(Address("Piazza Duomo"))
        val key = prefs.all.keys.first { it.startsWith("recent_address_searches") }
        // The saved entry is overwritten with text that is not valid JSON, and reading it must
        // give an error result instead of throwing.
        prefs.edit().putString(key, "{not a list").commit()

        assertTrue(source.getAddressList().isError)
    }
}
