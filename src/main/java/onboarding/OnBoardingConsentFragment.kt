/*
 * Shows the consent step of onboarding. Its binding checks three views but keeps only the root and
 * the button. Once the view exists, the fragment collects the activity-scoped view model's UI
 * state while resumed and sends button clicks through ClickDispatcher. The binding calls
 * requireView, so it can only be read after the view is created.
 */
package onboarding

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import app.ui.binding.ConstraintButtonBinding
import com.google.android.material.button.MaterialButton
import app.dispatch.OnBoardingViewModel
import app.dispatch.ViewStateCollector
import kotlinx.coroutines.launch
import agency.ui.ClickDispatcher
import it.mivenia.android.R
import viewbinding.viewBinding

class OnBoardingConsentFragment : Fragment(R.layout.on_boarding_step_consent) {

    /**
     * The views are checked in a fixed order, and the first missing one names the error. For
     * example, if the button exists but the first TextView does not, id is
     * on_boarding_consent_fragment_view.
     */
    val binding: ConstraintButtonBinding by viewBinding({ fragment ->
        val view = fragment.requireView()
        var id = R.id.on_boarding_consent_fragment_button
        val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.on_boarding_consent_fragment_button)
        if (button != null) {
            id = R.id.on_boarding_consent_fragment_view
            if (ViewBindings.findChildViewById<TextView>(view, R.id.on_boarding_consent_fragment_view) != null) {
                id = R.id.on_boarding_consent_fragment_view_2
                if (ViewBindings.findChildViewById<TextView>(view, R.id.on_boarding_consent_fragment_view_2) != null) {
                    return@viewBinding ConstraintButtonBinding(view as ConstraintLayout, button)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }, {})
    /**
     * Shared with the host activity, so the state survives this fragment being replaced.
     */
    internal val viewModel: OnBoardingViewModel by activityViewModels()

    companion object {
        @JvmStatic
        fun newInstance(): OnBoardingConsentFragment {
            return OnBoardingConsentFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // This uses the fragment's lifecycle inside the view's scope, so collection restarts
            // on each RESUMED, stops below it, and ends when the view is destroyed.
            this@OnBoardingConsentFragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    viewModel.uiState.collect(ViewStateCollector(this@OnBoardingConsentFragment, 1))
                }
            }
        }
        // The first read of binding happens here, so a missing required view throws during
        // onViewCreated.
        binding.actionButton.setOnClickListener(ClickDispatcher(this, 2))
    }
}
