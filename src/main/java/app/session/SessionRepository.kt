package app.session

import android.content.Context
import repository.ContextRepository

/** Kind of the session settings read by the login screens. */
private const val KIND_LOGIN = 5

/** The session settings kept in this context's preferences, as the login screens use them. */
val Context.holder: ContextRepository
    get() = ContextRepository(this, KIND_LOGIN)
