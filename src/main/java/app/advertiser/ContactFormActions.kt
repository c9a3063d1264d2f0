package app.advertiser

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/*
 * The contact form's actions that go through its host fragment rather than its view model.
 */

/** Opens the legal terms page, from the form's terms link. */
internal fun ComposeHostFragment.onTermsClicked() {
    showWebViewFromRoute()
}

/** Opens the privacy page, from the form's privacy link. */
internal fun ComposeHostFragment.onPrivacyClicked() {
    showWebViewPage()
}

/**
 * Sends the form with the values its fields hold now: the name, email and phone number saved,
 * whether the privacy consent is checked, and whether the ad is to be saved as well.
 */
internal fun ComposeHostFragment.onSendClicked() {
    val model = viewModel
    val form = model.uiState.value
    val name = model.nameState.value as TextFieldUiState
    val email = model.emailState.value as EmailUiState
    val phone = model.phoneNumberFlow.flow.value
    model.viewModelScope.launch {
        ContactSaveLambda(model, name, email, phone, form.privacy.first, form.saveAd.second)(this)
    }
}
