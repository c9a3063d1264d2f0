/*
 * Logs a contact submission, then sends the user to a destination chosen by the submission kind. A
 * logged-in user gets a WebPage built from a base URL plus a per-kind path from the app config,
 * with the submission params passed to buildUrl. Anyone else is sent to Login, tagged with an
 * origin mapped from the kind and the submission's entry point.
 */
package app.main

import app.settings.GeohashGrid
import app.device.ContextUtils
import app.navigation.Login
import app.navigation.WebPage
import app.usecase.AppServiceLocator
import app.contact.ContactSubmitResult
import app.urls.buildUrl

class CloseEvent(
    private val viewModel: MainViewModel,
    private val args: ContactSubmitResult,
) : SuspendFn<Unit> {
    override suspend operator fun invoke() {
            viewModel.logContactSubmit(args)
            val userInfo = viewModel.profileRepository.getUserInfo()
            if (userInfo.isLoggedIn) {
                val url = when (args.kind) {
                    WebKind.SaleProperty -> buildUrl(resolveBaseUrl() + AppServiceLocator.getConfig().salePropertyPath, args.params)
                    WebKind.LanguageOverride -> buildUrl(resolveBaseUrl() + AppServiceLocator.getConfig().languageOverride, args.params)
                    WebKind.EvaluateProperty -> buildUrl(resolveBaseUrl() + AppServiceLocator.getConfig().evaluatePropertyPath, args.params)
                    // EntryPoint uses the submission's own url when it is present and builds one
                    // from config only when url is null.
                    WebKind.EntryPoint -> args.url ?: buildUrl(resolveBaseUrl() + AppServiceLocator.getConfig().entryPoint, args.params)
                    WebKind.ReferralCode -> buildUrl(resolveBaseUrl() + AppServiceLocator.getConfig().referralCode, args.params)
                    // The id replaces the literal "${id}" placeholder with no encoding. A null id
                    // makes url null, so no navigation happens.
                    WebKind.LegacyToken -> args.id?.let { id ->
                        (resolveBaseUrl() + AppServiceLocator.getConfig().legacyToken).replace("\${id}", id)
                    }
                    WebKind.PartnerSlug -> buildUrl(resolveBaseUrl() + AppServiceLocator.getConfig().partnerSlug, args.params)
                    WebKind.LegalNotice -> buildUrl(resolveBaseUrl() + AppServiceLocator.getConfig().legalNotice, args.params)
                    WebKind.ContactPath -> buildUrl(resolveBaseUrl() + AppServiceLocator.getConfig().contactPath, args.params)
                }
                // Only LegacyToken can yield null here, and only when the submission has no id.
                if (url != null) {
                    viewModel.navigate(WebPage(url, args.kind))
                }
            } else {
                // PartnerSlug, LegalNotice and ContactPath fall to the else branch and map to
                // LoginFrom.Unknown.
                val loginFrom = when (args.kind) {
                    WebKind.SaleProperty -> LoginFrom.Favorites
                    WebKind.LanguageOverride -> LoginFrom.BuyAds
                    WebKind.EvaluateProperty -> LoginFrom.Profile
                    WebKind.EntryPoint -> LoginFrom.ScreenHome
                    WebKind.ReferralCode -> LoginFrom.Callback
                    WebKind.LegacyToken -> LoginFrom.Forced
                    else -> LoginFrom.Unknown
                }
                viewModel.navigate(Login(loginFrom, args.entryPoint))
            }
        }

    /**
     * Each call creates a new GeohashGrid. The stored "webview_base_url" override is read only
     * when a WebView is available; otherwise the config's websiteBaseUrl is used.
     */
    private fun resolveBaseUrl(): String {
        val cfg = AppServiceLocator.getConfig()
        val app = AppServiceLocator.getApplication()
        val repo = GeohashGrid(cfg, app)
        return if (ContextUtils.isWebViewAvailable(app)) {
            val sp = repo.preferences()
            // The default covers a missing key, and the elvis also covers a key whose stored value
            // is null.
            sp.getString("webview_base_url", cfg.websiteBaseUrl) ?: cfg.websiteBaseUrl
        } else cfg.websiteBaseUrl
    }
}
