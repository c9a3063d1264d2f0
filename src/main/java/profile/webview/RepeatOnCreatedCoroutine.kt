/*
 * While the activity is at least CREATED, collects the view model's UI state holder into a
 * TaggedCollector; repeatOnLifecycle cancels collection below CREATED and restarts it when CREATED
 * is reached again.
 */
package profile.webview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.coroutines.TaggedCollector
import it.mivenia.android.profile.edit.presentation.WebViewProfileActivity
import kotlinx.coroutines.launch

suspend fun repeatOnCreatedCoroutine(self: WebViewProfileActivity) {
    self.repeatOnLifecycle(Lifecycle.State.CREATED) {
        launch {
            val state = self.viewModel.uiStateHolder
            val collector = TaggedCollector(self, 7)
            state.collect(collector)
        }
    }
}
