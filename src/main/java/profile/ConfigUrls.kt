package profile

import app.config.AppConfig

/**
 * Base address of the web pages opened from the profile (website, agency services, external
 * profile page); a debug build may override it through its preferences.
 */
fun AppConfig.getBaseUrl(): String = getWebsiteBaseUrl()
