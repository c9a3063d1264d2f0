package appinfo

import android.content.Context
import app.usecase.AppServiceLocator

/** Facts about the installed app, read from its package. */
class AppInfo private constructor() {

    /** The app's name as the launcher shows it. */
    fun getAppName(): String {
        val application = AppServiceLocator.application as Context
        return application.applicationInfo.loadLabel(application.packageManager).toString()
    }

    companion object {
        private val instance = AppInfo()

        @JvmStatic
        fun getInstance(): AppInfo = instance
    }
}
