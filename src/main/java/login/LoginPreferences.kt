package login

import com.facebook.login.LoginConfiguration

/**
 * The settings of a Facebook sign-in: [loginConfig] holds the permissions it asks for, so a
 * login that came back without the e-mail one can ask for it again.
 */
class LoginPreferences(val loginConfig: LoginConfiguration)
