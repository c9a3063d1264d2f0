/*
 * Builds parameterized queries over one user's collections and passes each to
 * RoomCoroutineHelper.execute, together with a new CancellationSignal, a CollectionLoader of the
 * matching kind and the caller's continuation. The by-name operation and saving wrap a
 * DatabaseCallable and run it either directly or through CoroutineLauncher.withContext on a
 * transaction dispatcher. The insert adapter and statement are created against the same database
 * in the constructor.
 */
package app.collections;

import android.os.CancellationSignal;

import java.util.TreeMap;

import ad.collection.repository.CountAdsInCollectionContinuation;
import ad.collection.repository.CountByNameContinuation;
import ad.collection.repository.GetAdsInCollectionContinuation;
import ad.collection.repository.GetCollectionCountContinuation;
import app.renvelio.RenveLioCollectionEntity;
import app.util.CommonHelpers;
import coroutines.CoroutineLauncher;
import dispatch.DatabaseDispatchers;
import persistence.AppDatabase;
import persistence.RoomCoroutineHelper;
import persistence.RoomSqlQuery;
import roomdb.SuspendBlock;
import app.core.TransactionElement;
import sql.QueryFactory;

/**
 * Data access for RenveLioCollection rows. Each read binds a pooled query, and each write runs
 * inside a database transaction.
 */
public final class RenveLioCollectionDao_Impl {
   public final CommonHelpers converters = new CommonHelpers(10);
   public final AppDatabase database;
   public final EntityInsertAdapter insertAdapter;
   public final AdsSqlStatement statement;

   public RenveLioCollectionDao_Impl(AppDatabase database) {
      this.database = database;
      insertAdapter = new EntityInsertAdapter(database, this, 1);
      statement = new AdsSqlStatement(database, 3);
   }

   public final Object countCollections(long userId, CountAdsInCollectionContinuation continuation) {
      TreeMap pool = RoomSqlQuery.queryPool;
      // One bind slot for user_id. COUNT(name) counts only the rows whose name is not NULL.
      RoomSqlQuery query = QueryFactory.acquire(1, "SELECT COUNT(name) FROM RenveLioCollection WHERE user_id = ?");
      // Bind indexes start at 1, matching the single ? in the query.
      query.bindLong(1, userId);
      CancellationSignal signal = new CancellationSignal();
      // Kind 0 returns the first column as an int, 0 when there is no row, and releases the query
      // in its finally block.
      CollectionLoader loader = new CollectionLoader(this, query, 0);
      return RoomCoroutineHelper.execute(database, signal, loader, continuation);
   }

   public final Object runByName(String value, CountByNameContinuation continuation) {
      // DatabaseCallable kind 1 carries this DAO and the given name value.
      DatabaseCallable callable = new DatabaseCallable(1, this, value);
      AppDatabase database = this.database;
      // already inside an open transaction: run directly
      if (database.isOpen() && database.inTransaction()) {
         return callable.call();
      }
      // Outside a transaction, the dispatcher of a transaction already recorded in the coroutine
      // context is reused. Otherwise the database's transaction dispatcher is used, and
      // SuspendBlock wraps the callable to run there.
      TransactionElement element = continuation.getContext().get(TransactionElement.Key);
      return CoroutineLauncher.withContext(element != null ? element.getTransactionDispatcher() : DatabaseDispatchers.transactionDispatcher(database), new SuspendBlock(callable, null), continuation);
   }

   public final Object getCollections(long userId, GetAdsInCollectionContinuation continuation) {
      TreeMap pool = RoomSqlQuery.queryPool;
      // Selects every column that the kind 3 mapping reads by name.
      RoomSqlQuery query = QueryFactory.acquire(1, "SELECT * FROM RenveLioCollection WHERE user_id = ?");
      query.bindLong(1, userId);
      CancellationSignal signal = new CancellationSignal();
      // Kind 3 maps rows to a list of RenveLioCollection and releases the query afterwards.
      CollectionLoader loader = new CollectionLoader(this, query, 3);
      return RoomCoroutineHelper.execute(database, signal, loader, continuation);
   }

   public final Object saveCollection(RenveLioCollectionEntity collection, GetCollectionCountContinuation continuation) {
      // DatabaseCallable kind 2 carries this DAO and the entity to save.
      DatabaseCallable callable = new DatabaseCallable(2, this, collection);
      AppDatabase database = this.database;
      // already inside an open transaction: run directly
      if (database.isOpen() && database.inTransaction()) {
         return callable.call();
      }
      TransactionElement element = continuation.getContext().get(TransactionElement.Key);
      // Chooses the dispatcher the same way as runByName.
      return CoroutineLauncher.withContext(element != null ? element.getTransactionDispatcher() : DatabaseDispatchers.transactionDispatcher(database), new SuspendBlock(callable, null), continuation);
   }
}
