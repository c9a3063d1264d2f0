/*
 * Shows an onboarding step with a selector and a continue button. Tapping the selector launches a
 * picker activity, and the key of the picked element is stored in a view model scoped to this
 * fragment. The button asks the activity-scoped onboarding view model for the next page. While the
 * view is resumed, both view models' streams are collected, each by an EventCollector given a
 * different mode number.
 */
package app.onboarding.currency

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.concurrency.ActivityNavigator
import app.dispatch.OnBoardingViewModel
import app.dispatch.ViewModelFactoryProvider
import app.math2.PickerIntents
import app.note.MultiResultContract
import app.picker.PickerResultInput
import app.picker.PickerResultOutput
import app.viewbinding.FragmentViewBindings
import it.mivenia.android.core.R
import it.mivenia.android.core.databinding.OnBoardingStepCurrencyBinding
import kotlinx.coroutines.launch

internal class OnBoardingStepCurrencyFragment : Fragment(R.layout.on_boarding_step_currency) {

    /**
     * Binds the already inflated layout through requireView rather than inflating, so it can only
     * be read while the fragment has a view.
     */
    internal val binding: OnBoardingStepCurrencyBinding by FragmentViewBindings.viewBinding(
        this,
        { fragment: Fragment -> OnBoardingStepCurrencyBinding.bind(fragment.requireView()) },
        {}
    )

    /**
     * Scoped to the host activity, so every onboarding step shares the same page state.
     */
    private val stepViewModel: OnBoardingViewModel by activityViewModels()
    /**
     * Scoped to this fragment and built by a factory that creates a fresh
     * AgencyDetailLoadingState.
     */
    private val currencyViewModel: AgencyDetailLoadingState by viewModels(
        factoryProducer = { ViewModelFactoryProvider { AgencyDetailLoadingState() } },
    )

    /**
     * Registered as a field initializer because the result API requires registration before the
     * fragment is started.
     */
    private val pickerLauncher = registerForActivityResult(MultiResultContract(8)) { result ->
        // Only the key of the picked element is used; a picker closed without a choice changes
        // nothing.
        val value = (result as PickerResultOutput?)?.element?.key ?: return@registerForActivityResult
        currencyViewModel.setProfileValue(value)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors start on resume and are cancelled on pause, then restarted on the
            // next resume. Because the scope belongs to viewLifecycleOwner, they end with the
            // view.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    currencyViewModel.events
                        .collect(EventCollector(this@OnBoardingStepCurrencyFragment, 0))
                }
                launch {
                    stepViewModel.uiState
                        .collect(EventCollector(this@OnBoardingStepCurrencyFragment, 1))
                }
            }
        }
        // The page change itself is left entirely to the shared view model.
        binding.button.setOnClickListener { stepViewModel.nextPage() }
        binding.profileSelector.setOnClickListener {
            val intent = PickerIntents.createIntent(requireContext())
            // Launching through the launcher registered above is what delivers the picker's result
            // to its callback.
            ActivityNavigator.launch(pickerLauncher, PickerResultInput(intent), requireActivity())
        }
    }

    companion object
}
