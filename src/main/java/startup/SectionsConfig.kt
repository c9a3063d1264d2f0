/*
 * Holds what listBuilderLambda reads: the feature flags in userInfoConfig, the custom sections
 * appended to each menu list, and the enabled flag passed to MyHomeItem.
 */
package startup

import ad2.AdRepository
import app.config.AppConfig
import app.menu.items.MenuItem2
import io.sentry.clientreport.a_2
import search.repository.SearchRepository

class SectionsConfig(
  val userInfoConfig: AppConfig,
  val settings: AdRepository,
  val store: SearchRepository,
  val reporter: a_2,
  customUserInfoAreaSections: List<MenuItem2>,
  customPrivateAreaSections: List<MenuItem2>,
  val enabled: Boolean
) {
  val userInfoAreaSections: List<MenuItem2> = customUserInfoAreaSections

  val privateAreaSections: List<MenuItem2> = customPrivateAreaSections
}
