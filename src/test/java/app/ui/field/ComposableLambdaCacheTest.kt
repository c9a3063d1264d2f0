/*
 * Composes the kept clear-text icon lambda inside a ComposeView on a Robolectric activity, passing
 * it the composer of the surrounding composition. It then checks that the whole semantics tree
 * carries a single content description, "Clear Text". The view tree is searched for its one
 * ViewRootForTest, and descriptions are collected depth first from its unmerged root node.
 */
package app.ui.field

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import it.mivenia.android.LaunchActivityTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The text fields' kept icon lambda, composed with the composer the composition hands it. */
@RunWith(LaunchActivityTest.DeviceStart::class)
class ComposableLambdaCacheTest {

    @Test
    fun theClearTextIconIsDrawnWithTheCompositionsComposer() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity).apply { setContent { ComposableLambdaCache.clearTextComposable(currentComposer, 0) } }
        activity.setContentView(view)
        // Idling the main looper runs the posted work of attaching and composing, so the semantics
        // are read after composition.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails the test if no view, or more than one, is a test root.
        val root = views(view).filterIsInstance<ViewRootForTest>().single()
        assertEquals(listOf("Clear Text"), descriptions(root.semanticsOwner.unmergedRootSemanticsNode))
    }

    /**
     * Returns the view, then every descendant depth first; a view that is not a ViewGroup adds
     * only itself.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * A node's own descriptions come before its children's; a node without the property adds
     * nothing.
     */
    private fun descriptions(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()) + node.children.flatMap { descriptions(it) }
}
