/*
 * Shows Compose content with the app theme inside a bottom sheet dialog, backed by a
 * ModifyUserCollectionsViewModel that is resolved lazily. The dialog opens expanded, skips the
 * collapsed state and is capped at three quarters of the screen height. Once the view exists,
 * LifecycleCollectLambda is started against the view lifecycle owner. Refresh and navigation
 * callbacks are passed straight to a ProgressDialogController.
 */
package ads.list

import activities.Activity2
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.animation.ActionLambda
import app.main.HomeCallbacks
import app.main.ProgressDialogController
import app.picker.OwnerStoreLambda
import app.ui.controls.ComposeContentLambda
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import themes.FragmentResultHelper
import app.typography.Store
import U.Q
import U.p

@AndroidEntryPoint
class MapBottomSheetFragment : HiltFragmentBaseSecond(), HomeCallbacks {

    private val backHandler = ProgressDialogController(null)

    val viewModel: ViewModelLazy<ModifyUserCollectionsViewModel>

    init {
        // The view model is resolved lazily through the owner's store, factory and extras
        val extrasProducer = CreationExtrasLambda(this, 0)
        val ownerProducer = OwnerProducerLambda(this, 1)
        // LazyThreadSafetyMode.NONE has no locking, so the owner is built once on first use and
        // must be read from one thread.
        val owner = lazy(LazyThreadSafetyMode.NONE, OwnerProducerLambda(ownerProducer, 2))
        val storeProducer = OwnerStoreLambda(owner, 10)
        val extras = ActionLambda(18, extrasProducer, owner)
        val factoryProducer = ActionLambda(19, this, owner)
        viewModel = ViewModelLazy(ModifyUserCollectionsViewModel::class, storeProducer as () -> androidx.lifecycle.ViewModelStore, factoryProducer as () -> androidx.lifecycle.ViewModelProvider.Factory, extras as () -> androidx.lifecycle.viewmodel.CreationExtras)
    }

    override fun RenderContent(composer: androidx.compose.runtime.Composer) {
        composer.Q(469837076)
        FragmentResultHelper.render(
            Store.theme,
            false,
            c0.c_2.c(1503700183, ComposeContentLambda(this, 5), composer),
            composer,
            384
        )
        composer.p(false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The cast holds only if the base class creates a BottomSheetDialog.
        val bottomSheetDialog = dialog as BottomSheetDialog
        val behavior = bottomSheetDialog.behavior
        // The value 3 is BottomSheetBehavior.STATE_EXPANDED.
        behavior.state = 3
        behavior.skipCollapsed = true
        // On a screen 2000 pixels tall, the sheet can grow to at most 1500 pixels.
        behavior.maxHeight = (resources.displayMetrics.heightPixels * 0.75).toInt()
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Yl.F_2.n(
            androidx.lifecycle.T_2.i(this@MapBottomSheetFragment.getViewLifecycleOwner()),
            null,
            null,
            LifecycleCollectLambda(this, null),
            3
        )
    }

    override fun onRefresh() = backHandler.onRefresh()
    override fun onNavigate(m: Activity2) = backHandler.onNavigate(m)
}
