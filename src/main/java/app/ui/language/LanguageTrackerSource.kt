package app.ui.language

import analytics.event.AnalyticsEventSource
import analytics.event.LanguagePickerEvent
import app.helpers.CountryHelper

/**
 * The screen that the onboarding language step reports when its view is created: the language
 * picker, the same screen as the language choice in the settings.
 */
internal val CountryHelper.source: AnalyticsEventSource
    get() = LanguagePickerEvent
