/*
 * Runs a form for reporting errors on an ad, with name, email and message fields, a report-type
 * group, a confirmation checkbox and a submit button. Text watchers push the trimmed field text
 * into the view model and clear that field's error flag. Three collectors turn the error flags
 * back into layout errors. Submitting checks the network first: without it, an event goes to the
 * view model instead of a send. The watchers are created in onViewCreated and must be detached in
 * onDestroyView, and dialog callbacks forward continuations to viewModel.onAction.
 */
package ad.report.errors

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.dispatch.ViewModelFactoryProvider
import app.dispatch4.SwitchFunction
import app.logging2.Logger3
import app.main.HomeCallbacks
import app.navigation.GetAdsByUserContinuation
import app.navigation.GoBackContinuation
import app.navigation.ImageTagGroup
import com.google.android.gms.internal.measurement.T1_2
import com.google.android.material.button.MaterialButton
import dialogs.ComponentHost
import it.mivenia.android.R
import it.mivenia.android.core.databinding.FragmentReportErrorsBinding
import it.mivenia.android.widget.FormTextInputLayout
import it.mivenia.android.widget.ImmoCheckBox
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import scroll.createAppBarElevationTransitionUponScroll
import utils.getAttrColor
import utils.isNetworkAvailable
import v5.viewBinding

class ReportErrorsFragment : Fragment(R.layout.fragment_report_errors), ComponentHost, HomeCallbacks by HomeCallbacks.Impl(null) {

    /**
     * The watchers are kept in fields so onDestroyView can remove exactly the instances added in
     * onViewCreated; they are null outside the view's lifetime.
     */
    var nameWatcher: ReportTextWatcher?   = null
    var emailWatcher: ReportTextWatcher?  = null
    var messageWatcher: ReportTextWatcher? = null

    /**
     * The view model is created lazily on first access, through the factory built here.
     */
    val viewModel by viewModels<AdReportErrorViewModel> {
        ViewModelFactoryProvider(28, this, SwitchFunction(this, 10)).invoke()
    }

    val binding by viewBinding(FragmentReportErrorsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read once here and handed to the scroll transition below.
        val appBarElevation = resources.getDimension(R.dimen.elevation_app_bar_layout)

        //
        // Setup action bar
        //
        if (requireActivity() is AppCompatActivity) {
            // The toolbar setup runs only when the host is an AppCompatActivity, because
            // setSupportActionBar needs one; otherwise the scroll elevation listener is not
            // attached either.
            with (requireActivity() as AppCompatActivity) {
                // The qualifier makes getString resolve on the fragment rather than on the
                // activity receiver of with.
                binding.toolbar.title = this@ReportErrorsFragment.getString(R.string.report_errors_button)
                binding.toolbar.setTitleTextColor(getAttrColor(R.attr.colorPrimaryDark))
                setSupportActionBar(binding.toolbar)
                // Navigation
                binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
                binding.toolbar.setNavigationIconTint(getAttrColor(R.attr.colorOnPrimary))
                // Back navigation goes through the view model as GoBackContinuation instead of
                // popping the fragment here.
                binding.toolbar.setNavigationOnClickListener {
                    viewModel.onAction(GoBackContinuation)
                }
                binding.scrollView.setOnScrollChangeListener(createAppBarElevationTransitionUponScroll(binding.toolbar, appBarElevation))
            }
        }

        T1_2.u(binding.layoutSubmit.chkCheckFieldInput as ImmoCheckBox, this)

        with(binding.radioButtonGroup) {
            // The checked id is passed on unchanged; turning it into a report type is left to
            // setReportType.
            setOnCheckedChangeListener { _, checkedId ->
                viewModel.setReportType(checkedId)
            }
        }

        // Kind codes must match ReportTextWatcher: 0 is email, 1 is message, and 2 or any other
        // value is name.
        nameWatcher = ReportTextWatcher(this@ReportErrorsFragment, 2)
        binding.name.addTextChangedListener(nameWatcher)

        emailWatcher = ReportTextWatcher(this@ReportErrorsFragment, 0)
        binding.email.addTextChangedListener(emailWatcher)

        messageWatcher = ReportTextWatcher(this@ReportErrorsFragment, 1)
        binding.message.addTextChangedListener(messageWatcher)

        with(binding.layoutSubmit) {
            with(chkCheckFieldInput as ImmoCheckBox) {
                // The checkbox state reaches the view model as an integer, 1 for checked and 0 for
                // unchecked.
                setOnCheckedChangeListener { _, isChecked ->
                    viewModel.setConfirmationStatus(if (isChecked) 1 else 0)
                }
            }

            with(btnButton as MaterialButton) {
                setOnClickListener { submitReport() }
            }
        }

        // Each collector gets its own child coroutine because collecting a StateFlow never
        // completes, so sequential calls would stop at the first one. All three are cancelled with
        // the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            launch { bindLayout(viewModel.nameError, binding.nameLayout, R.string.report_errors_name_error) }
            launch { bindLayout(viewModel.emailError, binding.emailLayout, R.string.report_errors_email_error) }
            launch { bindLayout(viewModel.messageError, binding.messageLayout, R.string.report_errors_message_error) }
        }
        viewLifecycleOwner.lifecycleScope.launch { repeatOnStartCoroutine(this@ReportErrorsFragment) }

    }

    /**
     * Nothing is sent when the network check fails; the view model's events value is set instead,
     * so its collectors react.
     */
    fun submitReport() {
        if (!requireContext().isNetworkAvailable()) {
            val viewModel = viewModel
            Logger3.error("AdReportErrorViewModel", "NetworkNotAvailableError", null)
            viewModel.events.value = LoadRenveLioContinuation
        } else {
            val viewModel = viewModel
            // The launch uses viewModelScope, so sendReport keeps running after the fragment's
            // view is destroyed, until the view model is cleared.
            viewModel.viewModelScope.launch {
                viewModel.sendReport()
            }
        }
    }

    /**
     * The watchers are removed before super.onDestroyView, while the binding views are still
     * reachable. Nulling the fields drops the references between fragment and watchers.
     */
    override fun onDestroyView() {
        binding.name.removeTextChangedListener(nameWatcher)
        binding.email.removeTextChangedListener(emailWatcher)
        binding.message.removeTextChangedListener(messageWatcher)
        nameWatcher = null
        emailWatcher = null
        messageWatcher = null
        super.onDestroyView()
    }

    /**
     * Dialog callbacks map to continuations: positive opens the user's ads, negative goes back,
     * and privacy policy sends ImageTagGroup.
     */
    override fun onPositiveClick() {
        viewModel.onAction(GetAdsByUserContinuation)
    }

    override fun onNegativeClick() {
        viewModel.onAction(GoBackContinuation)
    }

    override fun openPrivacyPolicy() {
        viewModel.onAction(ImageTagGroup)
    }

    /**
     * onRefresh runs on every stop, after the superclass's onStop.
     */
    override fun onStop() {
        super.onStop()
        onRefresh()
    }

    /**
     * Collects the error flag of a field and shows it on the given layout.
     */
    suspend fun bindLayout(flow: StateFlow<Boolean>, tv: FormTextInputLayout, text: Int) {
        // The StateFlow hands over its current value first, so the layout matches the state at
        // once. For example, true shows the text resource, and false sets null, which clears the
        // error.
        flow.collect { hasError ->
            tv.error = if (hasError) getString(text) else null
        }
    }

    /**
     * validateField only forwards to bindLayout on the given fragment.
     */
    companion object : BottomSheetCompanion() {
        /**
         * Shows the error of a field for as long as its error flag flow runs, the way
         * [bindLayout] does.
         */
        suspend fun validateField(fragment: ReportErrorsFragment, flow: StateFlow<Boolean>, tv: FormTextInputLayout, text: Int) =
            fragment.bindLayout(flow, tv, text)
    }

}

/**
 * The report screen under the name its state collectors use.
 */
typealias ReportFragment = ReportErrorsFragment
