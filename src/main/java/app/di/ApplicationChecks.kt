package app.di

import it.mivenia.android.presentation.BaseApplication

/**
 * Fails early when the application has not been attached yet: its mobile services provider is set
 * when the base context is attached, and reading it before throws.
 */
fun BaseApplication.ensureInitialized() {
    mobileServicesProvider
}
