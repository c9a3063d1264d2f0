package map

import android.content.Context
import app.galsatro.AppMapAdapter

/** A map with the [context] its markers' icons are drawn from. */
class MapHolder(val context: Context, val map: AppMapAdapter)
