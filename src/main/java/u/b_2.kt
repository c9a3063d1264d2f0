/*
 * Implements the Binder stub of the custom tabs callback interface with empty bodies, so calls
 * from the browser process arrive here and return at once without touching app state.
 */
package u

import android.net.Uri
import android.os.Bundle
import android.support.customtabs.ICustomTabsCallback

/**
 * The callback a custom tabs session is opened with. The app doesn't follow the browser's
 * navigation, so every event is ignored.
 */
class b_2 : ICustomTabsCallback.Stub() {
    override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) = Unit

    override fun extraCallback(callbackName: String?, args: Bundle?) = Unit

    override fun onMessageChannelReady(extras: Bundle?) = Unit

    override fun onPostMessage(message: String?, extras: Bundle?) = Unit

    /**
     * The origin validation outcome is dropped too, so nothing here depends on it.
     */
    override fun onRelationshipValidationResult(relation: Int, origin: Uri?, result: Boolean, extras: Bundle?) = Unit

    /**
     * The only member that returns a value; null gives the browser no result bundle for any
     * callback name.
     */
    override fun extraCallbackWithResult(callbackName: String?, args: Bundle?): Bundle? = null

    override fun onActivityResized(height: Int, width: Int, extras: Bundle?) = Unit

    override fun onWarmupCompleted(extras: Bundle?) = Unit

    override fun onActivityLayout(left: Int, top: Int, right: Int, bottom: Int, state: Int, extras: Bundle?) = Unit

    override fun onMinimized(extras: Bundle?) = Unit

    override fun onUnminimized(extras: Bundle?) = Unit
}
