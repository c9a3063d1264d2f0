package login

/** Facebook's login manager, which runs the Facebook sign-in, under the name the login screens use. */
typealias SocialLoginManager = com.facebook.login.LoginManager
