/*
 * Composes the kept empty lambda inside a ComposeView with the composer of the surrounding
 * composition. It checks that the lambda adds no semantics: the root node of the single test root
 * in the view tree has no children.
 */
package app.ui.input

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import it.mivenia.android.LaunchActivityTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The input's kept empty lambda, composed with the composer the composition hands it. */
@RunWith(LaunchActivityTest.DeviceStart::class)
class ComposableSingletonsTest {

    @Test
    fun theEmptyLambdaComposesNothingWithTheCompositionsComposer() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity).apply { setContent { ComposableSingletons.composable(currentComposer, 0) } }
        activity.setContentView(view)
        // Runs the posted attach and composition before the tree is read.
        shadowOf(Looper.getMainLooper()).idle()
        val root = views(view).filterIsInstance<ViewRootForTest>().single()
        assertEquals(0, root.semanticsOwner.unmergedRootSemanticsNode.children.size)
    }

    /**
     * Returns the view, then every descendant depth first; a view that is not a ViewGroup adds
     * only itself.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
}
