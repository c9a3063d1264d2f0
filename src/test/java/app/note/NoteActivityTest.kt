package app.note

import ad.detail.AdDetailFragment
import android.os.Looper
import app.analytics2.EntryPoint
import app.login2.UserManager
import eventmapping.toAdProperties
import it.mivenia.android.LaunchActivityTest
import it.mivenia.android.R
import it.mivenia.android.ad.detail.notes.presentation.NoteActivity
import it.mivenia.android.ad.detail.presentation.AdDetailActivity
import it.mivenia.android.ad.domain.model.Ad
import it.mivenia.android.model.entity.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(LaunchActivityTest.DeviceStart::class)
class NoteActivityTest {

    private val ad = Ad(id = "1001", webservices_query = hashMapOf("aid" to "1001", "rty" to "ad"))

    /** The signed-in user is kept in the app's database, which outlives a test; the anonymous user is made current again. */
    @After
    fun signOut() {
        val users = UserManager(RuntimeEnvironment.getApplication())
        users.saveUsers(users.anonymousUser().apply { is_current = true })
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
    }

    /** The note screen of the ad, opened the way the detail opens it, handed the detail's [note]. */
    private fun openNote(note: String?): Pair<NoteActivity, NoteFragment> {
        val params = NoteResultInputParams("1001", note, EntryPoint.AdDetail, ad.toAdProperties())
        val intent = MultiResultContract(0).createIntent(RuntimeEnvironment.getApplication(), NoteResultInput(params))
        val activity = Robolectric.buildActivity(NoteActivity::class.java, intent).setup().get()
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<NoteFragment>().single()
    }

    @Test
    fun aSavedNoteIsStoredShownAgainOnReopeningAndCanBeDeleted() {
        val application = RuntimeEnvironment.getApplication()
        UserManager(application).saveUsers(
            User(null, "Mario", "Rossi", false, true, null, null, "mario", null, null, null,
                "mario.rossi@example.it", null, null, null, null, null, null, null, 0),
        )
        // The listing's detail is seen first, as a user reaches its note.
        val detailIntent = AdDetailActivity.createIntent(application, ad, null, EntryPoint.Home)
        val detail = Robolectric.buildActivity(AdDetailActivity::class.java, detailIntent).setup().get()
            .supportFragmentManager.fragments.filterIsInstance<AdDetailFragment>().single()
        waitFor { detail.isContentVisible }

        val (activity, note) = openNote(null)
        note.binding.noteInputEditText.setText("Chiedere del box auto")
        waitFor { note.binding.charCount.text == "479" }
        assertEquals("479", note.binding.charCount.text.toString())
        shadowOf(activity).clickMenuItem(R.id.menu_save_note)
        waitFor { note.binding.updatedAt.text.isNotEmpty() }
        assertTrue(note.binding.updatedAt.text.startsWith(application.getString(R.string.last_edit)))

        // Reopened with no note handed in, the stored one shows.
        val (_, again) = openNote(null)
        waitFor { again.binding.noteInputEditText.text.isNotEmpty() }
        assertEquals("Chiedere del box auto", again.binding.noteInputEditText.text.toString())

        val (withNote, toDelete) = openNote("Chiedere del box auto")
        waitFor { toDelete.binding.noteInputEditText.text.isNotEmpty() }
        assertTrue(shadowOf(withNote).optionsMenu.findItem(R.id.menu_delete_note).isVisible)
        shadowOf(withNote).clickMenuItem(R.id.menu_delete_note)
        waitFor { toDelete.binding.noteInputEditText.text.isEmpty() }

        val (_, deleted) = openNote(null)
        waitFor { false }
        assertEquals("", deleted.binding.noteInputEditText.text.toString())
    }
}
