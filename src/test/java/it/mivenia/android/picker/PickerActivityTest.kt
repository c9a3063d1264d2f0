/*
 * Drives the picker screen under Robolectric through its Compose semantics tree rather than
 * through views. open builds the activity from an intent that carries two elements with "it"
 * preselected. click finds a node by its text and fires the click action of the nearest clickable
 * node at or above it. The test then reads the result code and the extra that the activity set
 * through its shadow. Each step ends in idle, so that recomposition and result handling have run
 * before the next lookup.
 */
package it.mivenia.android.picker

import android.app.Activity
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.picker2.PickerElement
import it.mivenia.android.LaunchActivityTest
import it.mivenia.android.widget.picker.PickerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import profile.createIntent

/** A picker returns the element the user picks, and an unchanged selection as cancelled. */
@RunWith(LaunchActivityTest.DeviceStart::class)
class PickerActivityTest {

    /**
     * Each call builds a fresh activity, so a second open starts again from the "it" preselection.
     */
    private fun open(): PickerActivity {
        val elements = arrayOf<Parcelable>(PickerElement("it", "Italiano"), PickerElement("en", "English"))
        val intent = PickerActivity.createIntent(RuntimeEnvironment.getApplication(), "Language", elements, "it")
        return Robolectric.buildActivity(PickerActivity::class.java, intent).setup().get().also { idle() }
    }

    /**
     * Drains the main looper five times, with a short real sleep after each pass, so work posted
     * back from other threads can land before the next lookup.
     */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /**
     * Collects every unmerged semantics node under each Compose root, level by level:
     * generateSequence yields one level per step and stops when a level has no children, because
     * ifEmpty turns the empty list into null. Views that are neither Compose roots nor groups add
     * nothing.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> generateSequence(listOf(view.semanticsOwner.unmergedRootSemanticsNode)) { level ->
            level.flatMap { it.children }.ifEmpty { null }
        }.flatten().toList()
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Clicks the row or button showing [text], as a user taps it. */
    private fun click(activity: Activity, text: String) {
        // A node's Text entries are joined with ", ", so a node with several text parts matches
        // only when the joined string equals [text]. first throws if no node matches.
        val node = nodes(activity.window.decorView)
            .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == text }
        // The node that holds the text often has no click action of its own. Walking up its
        // parents reaches the row or button that has one.
        generateSequence(node) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    @Test
    fun returnsTheChosenElementAndAnUnchangedSelectionAsCancelled() {
        val picker = open()
        click(picker, "English")
        click(picker, "Confirm")
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The chosen element comes back under "first_selection" and is compared by PickerElement
        // equality.
        assertEquals(PickerElement("en", "English"), shadowOf(picker).resultIntent.getParcelableExtra<PickerElement>("first_selection"))

        // A second picker starts on "it" again, so confirming straight away leaves the selection
        // as it came in.
        val unchanged = open()
        click(unchanged, "Confirm")
        assertTrue(unchanged.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(unchanged).resultCode)
    }
}
