package it.mivenia.android.profile.data

import auth.model.SocialLoginFormModel

/**
 * Thrown when a "social" user is not registered yet.
 *
 * @property socialLoginModel Social data
 */
class UserNotRegisteredError(val socialLoginModel: SocialLoginFormModel) : Exception()
