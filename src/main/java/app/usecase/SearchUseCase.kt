package app.usecase

import app.config.AppConfig
import app.login2.UserManager
import app.ui.model2.UserInfo
import flow.FlowCollector2
import io.sentry.clientreport.a_2
import it.mivenia.android.model.entity.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import search.repository.SearchRepository

/**
 * The signed-in user's info, as the settings screens read it: each time the current user row of
 * the database changes, the user read through [clientReport] becomes its [UserInfo] by
 * [userInfoMapper]; with no user signed in the flow gives null.
 */
class SearchUseCase(
    private val clientReport: a_2,
    val userManager: UserManager,
    val environment: AppConfig,
    val searchRepository: SearchRepository,
    private val userInfoMapper: Converter<User, Any?>,
) : Flow<UserInfo?> {

    private val userInfos: Flow<UserInfo?> = flow {
        val downstream = this
        clientReport.s().collect(object : FlowCollector2 {
            override suspend fun emit(value: Any?) {
                val user = value as User?
                downstream.emit(user?.let { userInfoMapper.convert(it) as UserInfo? })
            }
        })
    }

    override suspend fun collect(collector: FlowCollector<UserInfo?>) = userInfos.collect(collector)

    /** The names the badge collectors read this holder by (SearchCountCollector, SelectionCollector). */
    val config: AppConfig get() = environment
    val repository: SearchRepository get() = searchRepository
    val compositeHelper: Converter<User, Any?> get() = userInfoMapper
}
