package ads.list

import app.collections.RenveLioCollectionDao2
import app.continuations.RenveLioRepository
import it.mivenia.android.database.MiveniaDb

/** The device tables the user's collections are kept in, read through the collection [dao]. */
class CollectionTables(val dao: RenveLioCollectionDao2)

/**
 * The device tables of the collections repository: the app database's collection DAO. The
 * repository is built over the shared app database, so the database exists once a repository does.
 */
val RenveLioRepository.collectionLoader: CollectionTables
    get() = CollectionTables(checkNotNull(MiveniaDb.instance) { "The app database is not open" }.getRenveLioDao())
