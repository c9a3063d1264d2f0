package providers

import accessors.Managers
import android.content.Context
import app.di.getInstance
import app.di.searchDao
import it.mivenia.android.database.MiveniaDb
import json.JsonFactory
import search.repository.RoomSearchDataSource

/** The local data sources the saved-search sync works on. */
object ChannelFactory {

    /** The saved searches stored in the app database of [context], for the current user. */
    @JvmStatic
    fun createDataSource(context: Context): RoomSearchDataSource =
        RoomSearchDataSource(
            MiveniaDb.getInstance(context).searchDao(),
            Managers.userManager(context),
            context.contentResolver,
            JsonFactory.gson,
        )
}
