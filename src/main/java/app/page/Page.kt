package app.page

/** A step of the onboarding, under the names used by the onboarding header. */
typealias Page = pages.Page

typealias CountryPage = pages.CountryPage

typealias LanguagePage = pages.LanguagePage
