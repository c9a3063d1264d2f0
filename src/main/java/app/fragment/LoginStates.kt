package app.fragment

import it.mivenia.android.model.entity.User

/*
 * The login state of the messaging screen: until the current user is read it is [ContentNone], and
 * the host keeps its loading view.
 */

/** The login state before the current user has been read. */
val InitialLoginState: Any = ContentNone

/** The user state before the current user has been read. */
val InitialUserState: Any = ContentNone

/**
 * The login state for the current [user]: the content for that user once [isLoaded] is set,
 * nothing before.
 */
fun loginStateOf(user: Any?, isLoaded: Boolean): Any {
    val current = user as User
    return if (isLoaded) ContentState(current.isLoggedIn, current.hasAgent()) else ContentNone
}

/** The content state for the current [user], whether logged in and with an agent profile. */
fun userStateOf(user: Any?): Any {
    val current = user as User
    return ContentState(current.isLoggedIn, current.hasAgent())
}
