package b

import android.net.Uri
import android.support.customtabs.ICustomTabsCallback
import android.support.customtabs.ICustomTabsService

/** The custom tabs service of a bound browser, calling through its binder [service]. */
class c_2(private val service: ICustomTabsService) : a_2 {
    override fun a(callback: ICustomTabsCallback, uri: Uri?): Boolean = service.mayLaunchUrl(callback, uri, null, null)

    override fun b(callback: ICustomTabsCallback): Boolean = service.newSession(callback)
}
