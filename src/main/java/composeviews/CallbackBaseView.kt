package composeviews

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.AbstractComposeView

/**
 * A view that hosts a composition whose content a subclass emits by hand on the given composer,
 * taking the change flags ([content]'s first argument) as the composition passes them.
 */
abstract class CallbackBaseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /** Emits this view's content on [composer]; [changed] holds the composition's change flags. */
    abstract fun content(changed: Int, composer: Composer)

    @Composable
    final override fun Content() {
        content(0, currentComposer)
    }
}
