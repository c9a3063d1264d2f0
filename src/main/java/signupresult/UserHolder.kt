package signupresult

import it.mivenia.android.model.entity.User

/** Holds the user a registration created. */
data class UserHolder(val user: User)
