package messaging

import account.AccountRepository
import app.usecase.Result2
import app.usecase.ResultHelper
import common.CoreModule
import it.mivenia.android.messaging.data.WsApiResponseDataError
import it.mivenia.android.messaging.data.WsApiResponseNetworkError
import it.mivenia.android.messaging.data.model.MessagingUserInfo
import it.mivenia.android.model.entity.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import userdata.UserNotificationManager

/**
 * The user's message threads: read through [messagingRemoteSource] for the signed-in account.
 */
class MessagingRepository(
    val messagingRemoteSource: MessagingRemoteSource,
    val accountRepository: AccountRepository,
    val userNotificationManager: UserNotificationManager,
    val coreModule: CoreModule,
) {

    /**
     * The messaging info of [user] (messaging id and unread threads) read from the chat service;
     * the id it gives is kept on the user. A call without info drops the stored id, and so does a
     * refused one (401, 403), so that it is asked again next time.
     */
    suspend fun getUserInfo(user: User): Result2<MessagingUserInfo> = withContext(Dispatchers.IO) {
        ResultHelper.runCatching {
            val response = messagingRemoteSource.chatApi.getUserInfo().execute()
            if (!response.isSuccessful) {
                if (response.code() == 401 || response.code() == 403) user.clearMessagingUserId()
                throw WsApiResponseNetworkError()
            }
            val info = response.body()?.results
            if (info == null) {
                user.clearMessagingUserId()
                throw WsApiResponseDataError()
            }
            user.messagingUserId = info.user.uuid
            info
        }
    }
}
