package app.messaging.coroutines

import app.ads.model.MessagingUserInfo2
import app.di.appUserManager
import app.login2.UserManager
import app.usecase.AppServiceLocator
import app.usecase.Result2
import app.user.repository.MessagingRepositoryImpl
import it.mivenia.android.data.api.Counts
import it.mivenia.android.data.api.WsApiResponse
import it.mivenia.android.model.entity.User
import messaging.request.MessagingApi

/*
 * The messaging repository as the thread use cases read it: their data source, with the user's
 * messaging id and the messaging service.
 */

/** The data source the thread use cases read: the messaging repository. */
internal val ThreadDependencies.dataSource: MessagingRepositoryImpl
    get() = repository

/** The application's user manager, which holds the signed-in user the messaging calls are made for. */
internal val MessagingRepositoryImpl.userManager: UserManager
    get() = AppServiceLocator.appContext().appUserManager

/** The repository as its own data source. */
internal val MessagingRepositoryImpl.dataSource: MessagingRepositoryImpl
    get() = this

/** The messaging id stored on [user]; no network call. */
internal fun MessagingRepositoryImpl.getUserId(user: User): Result2<String> = resolveAuth(user)

/** Fetches the messaging info of [user] again, storing its messaging id on the user. */
internal fun MessagingRepositoryImpl.refreshUserId(user: User): Result2<MessagingUserInfo2> = fetchUserInfo(user)

/** Fetches the messaging info of [user] (its id and unread count). */
internal fun MessagingRepositoryImpl.fetchUserData(user: User): Result2<MessagingUserInfo2> = fetchUserInfo(user)

/** The messaging web service. */
internal val MessagingRepositoryImpl.service: MessagingApi
    get() = messagingApi

/** The Retrofit service itself. */
internal val MessagingApi.api: MessagingApi
    get() = this

/** The results of a web service response. */
internal val <T> WsApiResponse<T>.data: T?
    get() = results

/** The counts of a web service response. */
internal val WsApiResponse<*>.counts: Counts?
    get() = count
