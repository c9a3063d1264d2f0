package profilemodel

import it.mivenia.android.core.models.data.auth.SessionCookie

/** A renewed session: the [profile] the refresh call answered with and the session [cookies] it set. */
data class RefreshedSession(
    val profile: ProfileResponse,
    val cookies: List<SessionCookie>,
)
