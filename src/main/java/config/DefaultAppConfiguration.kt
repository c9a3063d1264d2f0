package config

import javax.inject.Inject

/**
 * The shortcut addresses of this build: both shortcut pages live on the website of [config]
 * ([AppConfig.getWebsiteBaseUrl]); the first is the valuation page, the alternate one the
 * mortgage page.
 */
class DefaultAppConfiguration @Inject constructor(private val config: AppConfig) : AppConfiguration {
    override fun shortcutBaseUrl(): String = config.getWebsiteBaseUrl().trimEnd('/')
    override fun shortcutPath(): String = "valuation"
    override fun alternateShortcutBaseUrl(): String = config.getWebsiteBaseUrl().trimEnd('/')
    override fun alternateShortcutPath(): String = "mortgage"
}
