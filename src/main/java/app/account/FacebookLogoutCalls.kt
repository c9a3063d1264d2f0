package app.account

/** The avatar url of the user, as the logout reads it to drop the cached avatar. */
internal fun it.mivenia.android.model.entity.User.getAvatarUrl(): String? = avatarUrl
