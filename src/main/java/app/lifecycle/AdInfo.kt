package app.lifecycle

import android.view.View
import com.facebook.appevents.codeless.internal.ViewHierarchy
import com.facebook.appevents.suggestedevents.SuggestedEventViewHierarchy
import org.json.JSONObject

/**
 * What the click tracker reads from a clicked view, through the Facebook SDK's view hierarchy
 * helpers.
 */
object AdInfo {

    /** The text the view shows, or an empty string. */
    @JvmStatic
    fun getTextOfView(view: View): String = ViewHierarchy.getTextOfView(view)

    /** The hierarchy under [rootView] as JSON, with [clickedView] marked as the one clicked. */
    @JvmStatic
    fun getDictionaryOfView(rootView: View, clickedView: View): JSONObject =
        SuggestedEventViewHierarchy.getDictionaryOfView(rootView, clickedView)
}
