package domain

import config.AppConfig
import javax.inject.Inject

/** Which home shortcuts are on, read from the app configuration as [config]. */
class ShortcutsConfig @Inject constructor(appConfig: AppConfig) {
    val config: Flags = Flags(appConfig)

    /** The shortcut switches of [appConfig]. */
    class Flags(private val appConfig: AppConfig) {
        /** The primary shortcut is shown where the configuration has a website to open it on. */
        fun isPrimaryShortcutEnabled(): Boolean = appConfig.getWebsiteBaseUrl().isNotEmpty()

        /** The secondary shortcut needs the website too, and the external pages' address. */
        fun isSecondaryShortcutEnabled(): Boolean =
            appConfig.getWebsiteBaseUrl().isNotEmpty() && appConfig.getExternalUrl().isNotEmpty()
    }
}
