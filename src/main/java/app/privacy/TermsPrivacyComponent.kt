package app.privacy

/**
 * Injection entry of the terms and privacy activity, implemented by the component Hilt generates
 * for it; the activity casts its generated component to this type when it is injected.
 */
interface TermsPrivacyComponent
