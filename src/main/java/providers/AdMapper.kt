package providers

import android.content.Context
import app.animation.ConfigStore
import repositories.RepositoryBuilders

/** The stores the saved-search sync reads its settings from. */
object AdMapper {

    /** The search preferences store of [context]'s app, as the sync worker factory also gets it. */
    @JvmStatic
    fun getConfigStore(context: Context): ConfigStore = RepositoryBuilders.searchPreferences(context)
}
