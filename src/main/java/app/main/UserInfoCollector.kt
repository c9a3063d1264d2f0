/*
 * Copies the held value, which may be null, into the delegate's userInfo and logs its id.
 */
package app.main

import app.logging2.Logger3
import app.settings.AdUseCase
import app.ui.model2.UserInfo

class UserInfoCollector(private val delegate: AdUseCase) {

    var value: UserInfo? = null

    suspend fun collect() {
        value.let {
            delegate.userInfo = it
            Logger3.debug("UserInfoDelegateImpl", "Collect new userInfo ${it?.id}")
        }
    }
}
