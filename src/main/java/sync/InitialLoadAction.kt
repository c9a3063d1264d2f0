/*
 * Loads through the dao with the request, awaits the first item, clears the announcement only
 * after that await returns, and returns the item.
 */
package sync

import ads.AdResult
import app.cache.Preferences
import app.util3.AppUtils
import app.registration.RegistrationFormModel
import app.auth.dto.SocialAccount
import usecase.AdDetailDao

suspend fun initialLoadAction(container: Preferences, request: RegistrationFormModel?): SocialAccount? {
  val result = (container.dao as AdDetailDao).load(request)
  val account = AppUtils.awaitFirstItem(result)
  (container.adResult as AdResult<*>).setAnnouncement(null)
  return account
}
