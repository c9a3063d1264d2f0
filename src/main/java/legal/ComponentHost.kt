package legal

/** A screen that shows links to the legal pages and opens them when tapped. */
interface ComponentHost {

    fun openPrivacyPolicy()

    fun openTermsOfUse()
}
