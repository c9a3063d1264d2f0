package app.account

import app.config.AppConfig
import app.login2.UserManager
import app.ui.model2.UserInfo
import app.usecase.Converter
import app.usecase.SearchUseCase
import io.sentry.clientreport.a_2
import it.mivenia.android.model.entity.User
import kotlinx.coroutines.flow.Flow
import search.repository.SearchRepository

/**
 * The signed-in user's info as a flow, built under the holder's name by the settings factories:
 * each change of the current user read through [clientReport] gives its [UserInfo] by
 * [userInfoMapper], and null while no user is signed in (see [SearchUseCase]).
 */
fun FlowHolder(
    clientReport: a_2,
    userManager: UserManager,
    environment: AppConfig,
    searchRepository: SearchRepository,
    userInfoMapper: Converter<User, Any?>
): Flow<UserInfo?> = SearchUseCase(clientReport, userManager, environment, searchRepository, userInfoMapper)
