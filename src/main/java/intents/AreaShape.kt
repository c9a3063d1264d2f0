package intents

import android.content.Context
import android.content.Intent
import it.mivenia.android.ad.detail.description.presentation.MoreDescriptionActivity

/** The intents that open the full text of an ad's description. */
object AreaShape {

    /**
     * Opens the full [description] under [title], with [reference] (the ad's code line) under
     * it; the description is kept as a CharSequence so its spans survive.
     */
    @JvmStatic
    fun createIntent(context: Context, title: String?, description: CharSequence?, reference: String?): Intent =
        Intent(context, MoreDescriptionActivity::class.java)
            .putExtra("title", title)
            .putExtra("description", description)
            .putExtra("reference", reference)
}
