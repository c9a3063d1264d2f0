package channels

import android.content.Context
import app.delegate.BatchSizer

/*
 * The saved searches sources under the names the update search sheet builds them by, made as the
 * saved searches list makes them ([app.factory.ChannelFactory]).
 */

/** The saved searches repository of the application, which the sheet reads and edits. */
fun ChannelFactory.createSearchSource(context: Context, batchSizer: BatchSizer) =
    app.factory.ChannelFactory.createSearchRepository(context, batchSizer)

/** The search loaders of the saved searches, built on the application's components. */
fun ChannelFactory.createSearchLoader(context: Context) =
    app.factory.ChannelFactory.createSearchLoaderFactory(context)
