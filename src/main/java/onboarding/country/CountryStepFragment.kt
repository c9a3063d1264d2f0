/*
 * Runs the onboarding country step: a country selector backed by a fragment-scoped view model, and
 * a next button that is disabled while the shared activity-scoped view model is loading. The
 * shared view model owns the chosen country, and its country flow is forwarded into
 * OnBoardingCountryViewModel, whose uiState then redraws the selector. Tapping the selector opens
 * the picker activity. A non-null picked key goes back to the shared view model, which closes the
 * loop through the same flows.
 */
package onboarding.country

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.concurrency.ActivityNavigator
import app.dispatch.OnBoardingViewModel
import app.note.MultiResultContract
import app.picker.PickerResultInput
import app.picker.PickerResultOutput
import by.kirich1409.viewbindingdelegate.viewBinding
import it.mivenia.android.core.R
import it.mivenia.android.core.databinding.OnBoardingStepCountryBinding
import it.mivenia.android.widget.picker.PickerActivity
import kotlinx.coroutines.launch

class CountryStepFragment : Fragment(R.layout.on_boarding_step_country) {

    private val binding by viewBinding(OnBoardingStepCountryBinding::bind)
    private val viewModel: OnBoardingViewModel by activityViewModels()

    /**
     * Registered as a field, so the launcher exists before the fragment starts. Of the result,
     * only the key of the picked element is passed on.
     */
    private val pickerLauncher =
        registerForActivityResult(
            MultiResultContract(8)
        ) { handleCountryPickerResult((it as PickerResultOutput?)?.element?.key) }

    // Scoped to this fragment
    private val countryViewModel: OnBoardingCountryViewModel by viewModels {
        viewModelFactory { initializer { OnBoardingCountryViewModel() } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // All three collectors run only while the view is resumed; they are cancelled on pause
            // and restarted on each resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch { countryViewModel.uiState.collect { binding.countrySelector.setCountry(it.country) } }
                launch { viewModel.isLoading.collect { binding.button.isEnabled = !it } }
                launch { viewModel.country.collect { countryViewModel.onCountryChanged(it) } }
            }
        }

        binding.button.setOnClickListener { viewModel.nextPage() }
        binding.countrySelector.setOnClickListener {
            ActivityNavigator.launch(
                pickerLauncher,
                PickerResultInput(
                    PickerActivity.createIntent(requireContext()),
                ),
                requireActivity()
            )
        }
    }

    private fun handleCountryPickerResult(country: String?) {
        // A null key, from a missing output, element or key, is dropped so the current country
        // stays.
        if (country != null) viewModel.onCountrySelected(country)
    }
}
