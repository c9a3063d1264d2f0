@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks2

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.ProvideAndroidCompositionLocals

/** Provides the Android composition locals of a Compose view to the content drawn in it. */
object SettingsRemoteJson {

    /**
     * [content] with the locals of [view] (its context, configuration, lifecycle and saved-state
     * owners, view and resources) provided, for code that passes the composer itself.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun render(view: View, content: Any, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            ProvideAndroidCompositionLocals(view as AndroidComposeView, content as @Composable () -> Unit)
        }
        (body as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }
}
