/*
 * Fragment that renders collections through Compose, with its view model created from extras
 * supplied by FragmentAction kind 0. Once the view exists, onViewCreated starts a chain:
 * fragmentStarted repeats on the fragment's STARTED state, fragmentEvent launches fragmentLoad,
 * and fragmentLoad collects the view model's events into ViewStateCollector kind 11. Refresh and
 * navigate callbacks are passed on to a ProgressDialogController.
 */
package ads.list

import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.main.HomeCallbacks
import app.main.ProgressDialogController
import app.typography.Store
import app.ui.controls.ComposeContentLambda
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import themes.FragmentResultHelper
import U.Q
import U.p

@AndroidEntryPoint
class CollectionsFragment : HiltFragmentBase(), HomeCallbacks {
    /**
     * The producer's result is cast to CreationExtras, so FragmentAction kind 0 must keep
     * returning that type or the first access fails with ClassCastException.
     */
    val viewModel: CollectionViewModel by viewModels(
        extrasProducer = { FragmentAction(this, 0).invoke() as CreationExtras }
    )
    val contentDelegate = ProgressDialogController(null)

    override fun onRefresh() {
        contentDelegate.onRefresh()
    }

    override fun onNavigate(destination: ComponentActivity) {
        contentDelegate.onNavigate(destination)
    }

    override fun RenderContent(composer: androidx.compose.runtime.Composer) {
        composer.Q(1800646676)
        var snapBuilder = c0.c_2.c(752322903, ComposeContentLambda(this, 4), composer)
        FragmentResultHelper.render(Store.theme, false, snapBuilder, composer, 384)
        composer.p(false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val owner = viewLifecycleOwner
        val stateScope = owner.lifecycleScope
        // Launched in the view lifecycle's scope, so the whole collection chain is cancelled when
        // the view is destroyed, even though the inner repeat follows the fragment lifecycle.
        val starterCoroutine: suspend CoroutineScope.() -> Unit = { fragmentStarted(this@CollectionsFragment) }
        stateScope.launch(block = starterCoroutine)
    }
}
