package app.main

/**
 * The web pages opened inside the app; each has its path in the configuration.
 */
enum class WebKind {
    SaleProperty,
    LanguageOverride,
    EvaluateProperty,
    EntryPoint,
    ReferralCode,
    LegacyToken,
    PartnerSlug,
    LegalNotice,
    ContactPath
}
