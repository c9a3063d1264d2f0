/*
 * Builds a suspend block that wipes a user's local state in a fixed order. It deletes stored ads
 * and searches, clears the database, locations and the searches popup preference, and then clears
 * localities, the image loader and cache files on the IO dispatcher. It waits for all sync work to
 * be cancelled, and calls onCompleted last.
 */
package startup

import app.ui.model2.UserInfo
import app.ads.presentation.AdDetailPresenter
import concurrency.awaitResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import localities.clearLocalityStoreLambda
import results.checkResult

fun resetSearchesLambda(user: UserInfo, presenter: AdDetailPresenter): suspend CoroutineScope.() -> Unit = {
  if (user.isLoggedIn) {
    // Logout happens only for a logged-in user, but every step below runs in either case.
    presenter.accountRepository.logout(user.id)
  }
  val userId = user.id.toLong()
  checkResult(presenter.adRepository.localDataSource.dao.deleteByUser(userId))
  checkResult(presenter.searchRepository.dataSource.deleteByUser(userId))
  presenter.localData.database.clear()
  presenter.locationRepository.clear()
  val editor = presenter.settingsStore.preferences.sharedPreferences().edit()
  editor.remove("searches_popup_hash")
  editor.commit()
  withContext(Dispatchers.IO, clearLocalityStoreLambda(presenter.localityStore))
  withContext(Dispatchers.IO, closeSessionLambda(presenter.imageCacheHolder))
  withContext(Dispatchers.IO, clearCacheLambda(presenter.cacheHolder))
  awaitResult(presenter.syncManager.cancelAll())
  presenter.onCompleted()
}
