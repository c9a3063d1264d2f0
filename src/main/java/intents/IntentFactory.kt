package intents

import android.content.Context
import android.content.Intent
import android.text.Spanned

/** Intents that open the app's screens. */
object IntentFactory {

    /**
     * The intent of the screen that shows a long description in full: [title] over
     * [description], with the listing's [reference] when there is one.
     */
    @JvmStatic
    fun moreDescriptionIntent(context: Context, title: String, description: Spanned?, reference: String?): Intent =
        app.geo.AreaShape.createDescriptionIntent(context, title, description, reference)
}
