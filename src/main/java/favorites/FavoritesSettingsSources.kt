package favorites

import android.content.Context
import app.summary.LocalizedFormatter

/**
 * The user's saved-ads settings read through the app's [formatter] (what `s1_2.l(context)` gives
 * the search results screen): the application's default preferences, where the settings screen
 * keeps them.
 */
fun FavoritesSettings(formatter: LocalizedFormatter): FavoritesSettings =
    FavoritesSettings(
        formatter.context.getSharedPreferences(
            formatter.context.packageName + "_preferences",
            Context.MODE_PRIVATE
        )
    )
