package L5

import android.content.Context
import android.content.SharedPreferences
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager

/** The Facebook login manager, under the name its callers use. */
class A_2 private constructor(
    /** The login manager of the SDK. */
    val manager: LoginManager,
) {

    /** The preferences the login manager keeps its state in, such as whether express login is allowed. */
    val a: SharedPreferences
        get() = FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.loginManager", Context.MODE_PRIVATE)

    /** Where the shared login manager is taken from. */
    class Instances internal constructor() {
        /** The shared login manager. */
        fun c(): A_2 = A_2(LoginManager.getInstance())
    }

    companion object {
        @JvmField
        val b = Instances()
    }
}
