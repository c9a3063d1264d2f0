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
}
