package app.ui.language

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import app.account.CallbackDispatcher
import app.note.MultiResultContract
import cursor.CursorUtils
import it.mivenia.android.core.R
import it.mivenia.android.core.databinding.OnBoardingStepLanguageBinding
import kotlinx.coroutines.launch
import app.dispatch.OnBoarding
import app.dispatch.OnBoardingViewModel
import onboarding.viewModelWithFactory
import app.picker.PickerResultInput
import settings.SettingsViewModel
import app.helpers.LocaleProvider

class LanguageFragment : Fragment(R.layout.on_boarding_step_language) {

    private val binding: OnBoardingStepLanguageBinding by viewBinding(OnBoardingStepLanguageBinding::bind)

    internal val viewModel: OnBoardingViewModel by activityViewModels()
    /** The settings the picked language is saved to. */
    val settingsViewModel: Lazy<SettingsViewModel> =
        activityViewModels { viewModelFactory { initializer { languageSettings(viewModel.analyticsTracker) } } }
    /**
     * Emits the label shown on the next button.
     */
    private val languageViewModel: LanguageViewModel by viewModelWithFactory { LanguageViewModel(requireContext()) }

    /**
     * Registered as a property because registerForActivityResult must run before the fragment
     * reaches CREATED. Both the contract and the dispatcher take 8; keep the two values equal.
     */
    internal val pickerLauncher: ActivityResultLauncher<PickerResultInput> =
        registerForActivityResult(MultiResultContract(8), CallbackDispatcher(this, 8)) as ActivityResultLauncher<PickerResultInput>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Repeats on the fragment's own lifecycle, not the view's
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // The two collectors run side by side. Both are cancelled when the fragment leaves
                // RESUMED and restart on the next resume.
                launch {
                    languageViewModel.state.collect { state ->
                        // The language shows on the language selector; the next button keeps its label.
                        this@LanguageFragment.binding.onboardingLanguageFlavorSelector.setLanguage((state as LanguageUiState).language)
                    }
                }

                launch {
                    // A language picked here is shown at once, as it is applied to the app.
                    settingsViewModel.value.languageChanged.collect { changed ->
                        if (changed == true) {
                            this@LanguageFragment.binding.onboardingLanguageFlavorSelector.setLanguage(LocaleProvider.label(requireContext()))
                        }
                    }
                }

                launch {
                    viewModel.uiState.collect { state ->
                        // The selector stays in its layout state until the onboarding state emits; it
                        // then takes clicks only while the onboarding's navigation is enabled.
                        if (state is OnBoarding) {
                            this@LanguageFragment.binding.onboardingLanguageFlavorSelector.isClickable = state.pagerUiState.isNavigationEnabled
                            this@LanguageFragment.binding.onboardingLanguageFlavorSelector.isEnabled = state.pagerUiState.isNavigationEnabled
                        }
                    }
                }
            }
        }

        (binding.onboardingLanguageNextBtn.setOnClickListener(LanguageClickListener(this, 0)))
        (binding.onboardingLanguageFlavorSelector.setOnClickListener(LanguageClickListener(this, 1)))
        // Runs on every view creation, so each recreated view reports the tracker source again.
        CursorUtils.trackWithSource(viewModel.analyticsTracker.source)
    }

    /** The views of the language step, for the Java collectors of this fragment. */
    fun getBinding8(): OnBoardingStepLanguageBinding = binding

    companion object
}
