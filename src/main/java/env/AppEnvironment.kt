package env

import android.graphics.Bitmap
import app.config.AppConfig
import app.usecase.AppServiceLocator

/**
 * The running app's environment as the map drawing code reads it: the app configuration held by
 * [AppServiceLocator] and the memory a bitmap takes.
 */
object AppEnvironment {

    /** The app configuration; reading it before the locator is set up throws. */
    @JvmStatic
    val config: AppConfig
        get() = AppServiceLocator.config()

    /** The bytes [bitmap] holds in memory, which the image cache charges entries by. */
    @JvmStatic
    fun allocationByteCount(bitmap: Bitmap): Int = bitmap.allocationByteCount
}
