/*
 * Renders the contact form inside the app theme, drawing it from the state of the fragment's view
 * model. Field edits, checkbox toggles, reason selection, country-code clicks and error handling
 * go to the view model, while the terms and privacy links and sending go to the fragment.
 */
package app.advertiser

import androidx.compose.runtime.Composable
import components.AppStateHolder
import providers.ProviderHolder
import state.StateFlowHelper
import app.theme.AppThemeFactory
import ui.FragmentResultHelper

@Composable
fun ContactFormComposable(viewModel: ContactAgencyFragment) {
    // Reading the lateinit provider fails fast when it has not been set up yet
    ProviderHolder.provider
    FragmentResultHelper.ThemedContent(AppThemeFactory.instance, false) {
        ContactFormContent(viewModel)
    }
}

@Composable
private fun ContactFormContent(fragment: ContactAgencyFragment) {
    val viewModel = fragment.viewModel

    // Callbacks are passed by position, so reordering them could wire a handler to the wrong event
    // when their types match.
    AppStateHolder.ContactForm(
        StateFlowHelper.collectState(viewModel.uiState).value,
        EntryViewModel(fragment, 1),
        viewModel::onNameChanged,
        viewModel::onPhoneNumberChanged,
        viewModel::onEmailChanged,
        viewModel::onMessageChanged,
        viewModel::onPrivacyChecked,
        viewModel::onSaveAdChecked,
        viewModel::onContactReasonSelected,
        fragment::onTermsClicked,
        fragment::onPrivacyClicked,
        viewModel::onCountryCodeClick,
        fragment::onSendClicked,
        viewModel::onErrorHandled
    )
}
