package it.mivenia.android.messaging.data.model

import it.mivenia.android.annotations.minification.KeepGsonModel

/**
 * Unread thread count together with the current user's identifier.
 */
@jm.f_2
@KeepGsonModel
data class MessagingUserInfo(
    @j9.b_2("threads")
    val threadsInfo: ThreadsInfo,
    @j9.b_2("user")
    val user: User
) {

    /**
     * The unread count is an Int with no default, so it must be present when building this object.
     */
    @jm.f_2
    @KeepGsonModel
    data class ThreadsInfo(
        @j9.b_2("unread")
        val unread: Int
    )

    @jm.f_2
    @KeepGsonModel
    data class User(
        @j9.b_2("uuid")
        val uuid: String
    )
}
