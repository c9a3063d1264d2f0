/*
 * Robolectric tests of an ad's note screen, reached from the ad's detail screen as a user reaches
 * it. Each test saves a user, starts AdDetailActivity and waits until its content shows. openNote
 * then clicks the note section, takes the intent that click started and builds NoteActivity from
 * it. When a note screen finishes, its result is passed back to the detail activity with
 * receiveResult before the note is opened again, so the detail screen starts the next note screen
 * with the latest note. signOut runs after each test and makes the anonymous user current again.
 */
package app.note

import ad.detail.AdDetailFragment
import ad.detail.AdSectionType
import android.content.Intent
import android.os.Looper
import android.view.View
import app.analytics2.EntryPoint
import app.login2.UserManager
import app.ui.color.redColor
import app.ui.theme.getThemeAttrColor
import it.mivenia.android.LaunchActivityTest
import it.mivenia.android.R
import it.mivenia.android.ad.detail.notes.presentation.NoteActivity
import it.mivenia.android.ad.detail.presentation.AdDetailActivity
import it.mivenia.android.ad.domain.model.Ad
import it.mivenia.android.model.entity.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    /**
     * Polls at most 600 times with a 50 ms pause, about 30 seconds in all. On timeout it returns
     * without failing, so the assertion after it is what reports the problem.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(600) {
            // Runs the tasks queued on the main looper, so UI updates posted by earlier work take
            // effect before the condition is read.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
    }

    /** The note screen of the ad, opened by a click on the note section of [detail]. */
    private fun openNote(detail: AdDetailFragment): Triple<NoteActivity, NoteFragment, Intent> {
        // The section is found by its AdSectionType.NOTE tag. The click goes to its
        // note_container, and !! fails the test if either view is missing.
        detail.requireView().findViewWithTag<View>(AdSectionType.NOTE)!!.findViewById<View>(R.id.note_container)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The intent is also returned, so the note screen's result can later be delivered to the
        // detail activity as the answer to this request.
        val intent = shadowOf(detail.requireActivity()).nextStartedActivity
        val activity = Robolectric.buildActivity(NoteActivity::class.java, intent).setup().get()
        return Triple(activity, activity.supportFragmentManager.fragments.filterIsInstance<NoteFragment>().single(), intent)
    }

    @Test
    fun aSavedNoteIsStoredShownAgainOnReopeningAndCanBeDeleted() {
        val application = RuntimeEnvironment.getApplication()
        // A signed-in user is saved before the detail screen opens. signOut undoes this after the
        // test.
        UserManager(application).saveUsers(
            User(null, "Mario", "Rossi", false, true, null, null, "mario", null, null, null,
                "mario.rossi@example.it", null, null, null, null, null, null, null, 0),
        )
        // The note is reached from the listing's detail, by a click on its note section.
        val detailIntent = AdDetailActivity.createIntent(application, ad, null, EntryPoint.Home)
        val detailActivity = Robolectric.buildActivity(AdDetailActivity::class.java, detailIntent).setup().get()
        val detail = detailActivity.supportFragmentManager.fragments.filterIsInstance<AdDetailFragment>().single()
        // The note section can only be found once the detail content is visible.
        waitFor { detail.isContentVisible }

        val (activity, note, request) = openNote(detail)
        note.binding.noteInputEditText.setText("Chiedere del box auto")
        // The counter shows the characters left out of 500: "Chiedere del box auto" has 21, so 500
        // − 21 = 479.
        waitFor { note.binding.charCount.text == "479" }
        // Needed because waitFor does not fail on its own.
        assertEquals("479", note.binding.charCount.text.toString())
        shadowOf(activity).clickMenuItem(R.id.menu_save_note)
        waitFor { activity.isFinishing }
        // By the time the screen finishes, the update line starts with the last_edit text.
        assertTrue(note.binding.updatedAt.text.startsWith(application.getString(R.string.last_edit)))
        shadowOf(detailActivity).receiveResult(request, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)

        // Reopened from the detail, the saved note shows, and it can be deleted.
        val (withNote, toDelete, deleteRequest) = openNote(detail)
        // A non-empty update line shows the stored note has been loaded into the reopened screen.
        waitFor { toDelete.binding.updatedAt.text.isNotEmpty() }
        assertFalse(withNote.isFinishing)
        assertEquals("Chiedere del box auto", toDelete.binding.noteInputEditText.text.toString())
        // With a saved note present, the delete item is visible.
        assertTrue(shadowOf(withNote).optionsMenu.findItem(R.id.menu_delete_note).isVisible)
        shadowOf(withNote).clickMenuItem(R.id.menu_delete_note)
        waitFor { withNote.isFinishing }
        // Deleting finishes with a "note" extra that is null or empty.
        assertTrue(shadowOf(withNote).resultIntent.getStringExtra("note").isNullOrEmpty())
        shadowOf(detailActivity).receiveResult(deleteRequest, shadowOf(withNote).resultCode, shadowOf(withNote).resultIntent)

        // A note written again, then emptied and saved, is deleted too.
        val (rewriting, rewritten, rewriteRequest) = openNote(detail)
        rewritten.binding.noteInputEditText.setText("Box auto")
        // "Box auto" has 8 characters, so 500 − 8 = 492 remain.
        waitFor { rewritten.binding.charCount.text == "492" }
        shadowOf(rewriting).clickMenuItem(R.id.menu_save_note)
        waitFor { rewriting.isFinishing }
        shadowOf(detailActivity).receiveResult(rewriteRequest, shadowOf(rewriting).resultCode, shadowOf(rewriting).resultIntent)
        // The request intent is not kept, because no result is delivered after this last screen.
        val (emptying, emptied) = openNote(detail)
        waitFor { emptied.binding.updatedAt.text.isNotEmpty() }
        // Text made only of spaces, once saved, ends like a deletion, as the check below shows.
        emptied.binding.noteInputEditText.setText("  ")
        shadowOf(emptying).clickMenuItem(R.id.menu_save_note)
        waitFor { emptying.isFinishing }
        assertTrue(shadowOf(emptying).resultIntent.getStringExtra("note").isNullOrEmpty())
    }

    @Test
    fun theCharacterCountTurnsRedOnlyOnceTheNoteReachesItsLimit() {
        val application = RuntimeEnvironment.getApplication()
        UserManager(application).saveUsers(
            User(null, "Mario", "Rossi", false, true, null, null, "mario", null, null, null,
                "mario.rossi@example.it", null, null, null, null, null, null, null, 0),
        )
        val detailIntent = AdDetailActivity.createIntent(application, ad, null, EntryPoint.Home)
        val detailActivity = Robolectric.buildActivity(AdDetailActivity::class.java, detailIntent).setup().get()
        val detail = detailActivity.supportFragmentManager.fragments.filterIsInstance<AdDetailFragment>().single()
        waitFor { detail.isContentVisible }

        val (activity, note) = openNote(detail)
        note.binding.noteInputEditText.setText("Chiedere del box auto")
        waitFor { note.binding.charCount.text == "479" }
        // Under the limit, the counter uses the theme's themeColorTextThird color.
        assertEquals(activity.getThemeAttrColor(R.attr.themeColorTextThird), note.binding.charCount.currentTextColor)
        // The input stops at 500 characters, where no characters remain.
        note.binding.noteInputEditText.setText("a".repeat(520))
        // With the input held at 500 characters, 500 − 500 = 0 remain.
        waitFor { note.binding.charCount.text == "0" }
        // The counter turns red only when no characters remain.
        assertEquals(activity.redColor, note.binding.charCount.currentTextColor)
    }
}
