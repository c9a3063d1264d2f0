package codeless

import android.view.View
import com.facebook.appevents.codeless.internal.ViewHierarchy

/** The texts of a view that Facebook codeless event paths match against. */
object ViewTexts {

    /** The text the view shows, empty when it shows none. */
    @JvmStatic
    fun textOf(view: View): String = ViewHierarchy.getTextOfView(view)

    /** The hint of an input view, empty when it has none. */
    @JvmStatic
    fun hintOf(view: View): String = ViewHierarchy.getHintOfView(view)
}
