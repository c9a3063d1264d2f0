package app.intents

import android.content.Context
import android.content.Intent
import app.navigation.ListingExtra

/** The intents of the main screen. */
object ActivityIntents {

    /** Opens the main screen on the destination [args] describes, over the screens above it. */
    @JvmStatic
    fun intentFor(context: Context, args: ListingExtra): Intent =
        Im.ActivityIntents.createMainIntent(context, args)

    /** Shows the profile page of the main screen [activity], as its bottom bar would. */
    @JvmStatic
    fun openProfile(activity: it.mivenia.android.MainActivity) {
        activity.viewModel.navigate(app.ui.model2.Profile())
    }
}
