package launch

import androidx.core.splashscreen.SplashScreen

/**
 * The splash keep-on-screen condition the launch screen starts with. Kind 1 lets the first frame
 * draw at once; any other kind keeps the splash until a real condition replaces this one.
 */
class LaunchCondition(@JvmField val kind: Int) : SplashScreen.KeepOnScreenCondition {

    override fun shouldKeepOnScreen(): Boolean = kind != 1
}
