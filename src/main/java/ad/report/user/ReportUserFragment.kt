/*
 * Shows the report-user screen and connects its views to BlockedStatusViewModel. The view binding
 * is built lazily and fails fast with the name of the first required view it cannot find.
 * onViewCreated attaches the picker, text and button listeners and then collects five view-model
 * flows while the fragment is started. Each flow goes to a ReportUserEventCollector whose kind
 * matches that flow. The HomeCallbacks methods and the loading stream share a single
 * ProgressDialogHandler. onDestroyView detaches the text watcher that onViewCreated added.
 */
package ad.report.user

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import buttons.ButtonClickHandler
import callbacks.CallbackWrapper
import ad.report.view.RadioCheckedListener
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import app.common.b_2
import factories.ViewModelFactoryCallback
import it.mivenia.android.R
import it.mivenia.android.ad.detail.report.presentation.AdErrorTypePicker
import it.mivenia.android.core.databinding.FragmentReportUserBinding
import it.mivenia.android.widget.FormTextInputEditText
import it.mivenia.android.widget.FormTextInputLayout
import kotlinx.coroutines.launch
import app.main.ProgressDialogController
import progress.ProgressDialogHandler
import v5.k_2
import values.FragmentValueLambda
import viewmodels.ViewModelFactoryLambda
import app.fragment.ViewModelStoreLambda
import app.note.FieldTextWatcher

class ReportUserFragment :
    Fragment(R.layout.fragment_report_user),
    app.main.HomeCallbacks {

    /**
     * Built with the report progress message; onRefresh and onNavigate delegate to it, and the
     * collector for isLoading calls it directly.
     */
    val backPressedCallback = ProgressDialogHandler(R.string.report_user_progress_message)

    /**
     * The bind lambda resolves every required view before it builds FragmentReportUserBinding, so
     * the binding is only created when all views are present.
     */
    val binding by k_2.H(
        this,
        bind@{ fragment: Fragment ->
            val view = fragment.requireView()
            // id always holds the ID of the lookup being attempted, so the error below names the
            // first view that was not found. For example, if every view up to the toolbar resolves
            // but the toolbar does not, id is R.id.toolbar when the chain falls through.
            var id = R.id.report_user_fragment_button
            val button = b_2.j<MaterialButton>(view, R.id.report_user_fragment_button)
            if (button != null) {
                // The layout root is cast to RelativeLayout, so a different root type throws
                // ClassCastException instead of the error below.
                val root = view as RelativeLayout
                id = R.id.report_user_fragment_view
                if (b_2.j<TextView>(view, R.id.report_user_fragment_view) != null) {
                    id = R.id.edit_text_report_desc
                    val text = b_2.j<FormTextInputEditText>(view, R.id.edit_text_report_desc)
                    if (text != null) {
                        id = R.id.report_desc
                        val textLayout = b_2.j<FormTextInputLayout>(view, R.id.report_desc)
                        if (textLayout != null) {
                            id = R.id.content_container
                            val scrollView = b_2.j<NestedScrollView>(view, R.id.content_container)
                            if (scrollView != null) {
                                id = R.id.toolbar
                                val toolbar = b_2.j<MaterialToolbar>(view, R.id.toolbar)
                                if (toolbar != null) {
                                    id = R.id.picker
                                    val picker = b_2.j<AdErrorTypePicker>(view, R.id.picker)
                                    if (picker != null) {
                                        return@bind FragmentReportUserBinding(
                                            root,
                                            button,
                                            text,
                                            textLayout,
                                            scrollView,
                                            toolbar,
                                            picker,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName returns the full "package:type/entry" name, which makes the missing
            // view easy to find in the layout.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        },
        {},
    )

    /**
     * Computed on first access and cached after that; the uiState collector reads it when it sets
     * up the toolbar scroll listener.
     */
    val scrollOffset: Float by lazy(FragmentValueLambda(this, 23))

    /**
     * ViewModelLazy creates or fetches the view model on first access, using the store, factory
     * and creation-extras producers built here.
     */
    val viewModel: BlockedStatusViewModel by run {
        val factoryCallback = ViewModelFactoryCallback(this, 18)
        val factoryProducer = ViewModelFactoryLambda(6, this, factoryCallback)
        val ownerProducer = CallbackWrapper(this, 19)
        // The owner is resolved once with no synchronization, and both the store producer and the
        // extras producer share it, so they refer to the same owner.
        val owner = lazy(LazyThreadSafetyMode.NONE, CallbackWrapper(ownerProducer, 20))
        ViewModelLazy(
            BlockedStatusViewModel::class,
            ViewModelStoreLambda<androidx.lifecycle.ViewModelStore>(owner, 14),
            factoryProducer,
            ViewModelStoreLambda<androidx.lifecycle.viewmodel.CreationExtras>(owner, 15),
        )
    }

    /**
     * Kept so that onDestroyView removes the same watcher instance that onViewCreated added; it is
     * null before the first view is created.
     */
    var textWatcher: FieldTextWatcher? = null

    override fun onRefresh() {
        backPressedCallback.onRefresh()
    }

    override fun onNavigate(activity: ComponentActivity) {
        backPressedCallback.onNavigate(activity)
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView, while the binding's text view is still reachable.
        binding.text.removeTextChangedListener(textWatcher)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.picker.setOnCheckedChangeListener(RadioCheckedListener(this, 3))
        val text: TextView = binding.text
        val watcher = FieldTextWatcher(this, 8)
        text.addTextChangedListener(watcher)
        textWatcher = watcher
        binding.button.setOnClickListener(ButtonClickHandler(this, 13))
        // The outer coroutine belongs to the view lifecycle scope and is cancelled when the view
        // is destroyed. repeatOnLifecycle uses the fragment's own lifecycle: it restarts the block
        // each time the fragment reaches STARTED and cancels it when the fragment drops below
        // STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            this@ReportUserFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow is collected in its own child coroutine, so a slow collector does not
                // hold up the others. The kind numbers must match the branches in
                // ReportUserEventCollector: 0 submitResult, 1 uiState, 2 isLoading, 3
                // errorTypeState, and 4 messageState, which falls to its else branch.
                launch { viewModel.submitResult.collect(ReportUserEventCollector(this@ReportUserFragment, 0)) }
                launch { viewModel.uiState.collect(ReportUserEventCollector(this@ReportUserFragment, 1)) }
                launch { viewModel.isLoading.collect(ReportUserEventCollector(this@ReportUserFragment, 2)) }
                launch { viewModel.errorTypeState.collect(ReportUserEventCollector(this@ReportUserFragment, 3)) }
                launch { viewModel.messageState.collect(ReportUserEventCollector(this@ReportUserFragment, 4)) }
            }
        }
    }

    companion object
}
