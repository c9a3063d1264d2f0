/*
 * Fragment for a password recovery form. Its views come from a binding that ViewBindingFactory(1)
 * builds from the root view. Its SearchViewModel comes from a factory that runs FragmentLambda
 * with index 1. View state flows back from the view model's stateFlow into a ViewStateCollector
 * while the fragment is started. The wait dialog is handled by a ProgressDialogController, and a
 * host activity that is a LoginListener receives onCancel from the link text.
 */
package app.search3

import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.concurrency.ActivityNavigator
import app.dispatch.ViewModelFactoryProvider
import app.dispatch.ViewStateCollector
import app.login3.LoginListener
import app.main.HomeCallbacks
import app.main.ProgressDialogController
import it.mivenia.android.core.databinding.PasswordRecoverFragmentBinding
import it.mivenia.android.core.R
import app.activity.Activity2
import kotlinx.coroutines.launch
import app.viewbinding.FragmentViewBindings
import app.context.ContextUtils

class PasswordRecoverFragment : Fragment(R.layout.fragment_password_recover), HomeCallbacks {
    /**
     * Holds the wait dialog with the recover_dialog_wait text. onRefresh, hideProgress and
     * onNavigate all delegate to it.
     */
    private val stateHolder = ProgressDialogController(R.string.recover_dialog_wait)

    /**
     * Kind 1 of the factory looks up the views and builds the binding. The shared kind 0 instance
     * only casts a binding and returns Unit.
     */
    val binding: PasswordRecoverFragmentBinding by FragmentViewBindings.viewBinding(
        this,
        ViewBindingFactory(1),
        ViewBindingFactory.instance
    )

    /**
     * The factory block runs only when the view model is first created for this fragment.
     * FragmentLambda with index 1 builds the SearchViewModel from its SavedStateHandle.
     */
    val viewModel by viewModels<SearchViewModel> {
        val creationCallback = FragmentLambda(
            fragment = this@PasswordRecoverFragment,
            index = 1
        )
        ViewModelFactoryProvider(
            13, this@PasswordRecoverFragment,
            creationCallback
        ).invoke()
    }

    /**
     * Assigned at the end of onViewCreated. It is null when the host activity is not a
     * LoginListener.
     */
    var listener: LoginListener? = null

    override fun onRefresh() {
        this.stateHolder.onRefresh()
    }

    /** Hides the wait dialog of the recover request, if it is showing. */
    fun hideProgress() {
        this.stateHolder.hideProgress()
    }

    override fun onNavigate(activity2: Activity2) {
        this.stateHolder.onNavigate(activity2)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both require calls throw if the fragment is not attached. The window background takes
        // colorSurface from the current theme.
        val decorView = requireActivity().window.decorView
        val context = requireContext()
        val color = ContextUtils.resolveColorAttr(context, R.attr.colorSurface)
        decorView.setBackgroundColor(color)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity() as AppCompatActivity
        val toolbar = binding.toolbar
        activity.setSupportActionBar(toolbar)
        val actionBar = activity.getSupportActionBar()
        // The up arrow shows the way back: its click is routed to ActionClickListener with index 0.
        actionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener(ActionClickListener(this, 0))
        val editText = binding.text
        editText.requestFocus()
        val context = editText.context
        val manager = context.getSystemService(InputMethodManager::class.java)
        val sdkInt = Build.VERSION.SDK_INT

        // From API 33 the keyboard is requested for the focused email field directly. Older
        // versions toggle the soft input instead.
        if (sdkInt >= 33) {
            if (manager != null) {
                manager.showSoftInput(editText, 0)
            }
        } else if (manager != null) {
            manager.toggleSoftInput(2, 0)
        }

        val linearText = binding.linearText
        val textView = linearText.textView

        // The link callback is FragmentLambda with index 0, so tapping the link calls
        // listener.onCancel. The movement method set next makes the link respond to taps.
        textView.setText(
            ActivityNavigator.createLinkText(
                ctx = requireContext(),
                callback = FragmentLambda(
                    fragment = this@PasswordRecoverFragment,
                    index = 0
                )
            )
        )

        textView.setMovementMethod(LinkMovementMethod.getInstance())
        // The button uses ActionClickListener with index 1, and the toolbar uses index 0.
        binding.button.setOnClickListener(ActionClickListener(this, 1))

        // Collection follows the fragment's STARTED state. It is cancelled when the fragment stops
        // and restarted when it starts again. The view lifecycle scope also ends it when the view
        // is destroyed, so states are not collected into a stopped or destroyed screen.
        viewLifecycleOwner.lifecycleScope.launch (
            block = {
                this@PasswordRecoverFragment.repeatOnLifecycle(Lifecycle.State.STARTED, {
                    launch {
                        viewModel.stateFlow.collect(
                            ViewStateCollector(this@PasswordRecoverFragment, 6)
                        )
                    }
                })
            })

        val host = this.getActivity()
        listener = if (host is LoginListener) host else null

    }

    companion object Tags {
        /** What Java callers read as PasswordRecoverFragment.Companion. */
        @JvmField
        val Companion = app.search3.Companion()
    }
}
