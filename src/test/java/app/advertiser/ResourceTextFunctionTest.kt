/*
 * Composes a shared text lambda inside a real activity's ComposeView and reads the text of the
 * resulting semantics tree to check the string it draws.
 */
package app.advertiser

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

/** The shared text lambdas, composed with the composer the composition hands them. */
@RunWith(LaunchActivityTest.DeviceStart::class)
class ResourceTextFunctionTest {

    @Test
    fun theFeedbackSentTextIsDrawnWithTheCompositionsComposer() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The lambda is called directly with the composer of the running composition and 0.
        val view = ComposeView(activity).apply { setContent { ComposableConstants.second(currentComposer, 0) } }
        activity.setContentView(view)
        // Idling the main looper lets the composition run before the tree is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The Compose root is a view inside the ComposeView, so it is found by walking the whole
        // tree; single() fails if there is none or several.
        val root = views(view).filterIsInstance<ViewRootForTest>().single()
        assertEquals(listOf("Thank you for your feedback."), texts(root.semanticsOwner.unmergedRootSemanticsNode))
    }

    /**
     * Depth-first list of a view and all its descendants, with the view itself first.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Collects the Text values of a node, then those of its unmerged children, depth first; a node
     * without text adds nothing.
     */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }
}
