/*
 * Data access for the User table. The constructor builds insert, update and delete adapters over
 * the given database. getCurrentUser and getUserById each acquire a query statement and wrap it in
 * a UserQueryCallable. That callable runs through RoomCoroutineHelper with a fresh
 * CancellationSignal, and the result comes back through the continuation.
 */
package app.user.data;

import app.collections.EntityDeleteOrUpdateAdapter;
import app.collections.EntityInsertAdapter2;

import app.core.SearchSqlStatement;

import auth4.ClientReportContinuation;
import auth4.UserByIdContinuation;

import querypool.ContextUtils;

import android.os.CancellationSignal;

import java.util.TreeMap;

import persistence.AppDatabase;
import persistence.RoomCoroutineHelper;
import persistence.RoomSqlQuery;

public final class UserDao {
    public final AppDatabase database;
    public final SearchSqlStatement entityDeleteAdapter;
    public final EntityInsertAdapter2 entityInsertAdapter;
    public final EntityDeleteOrUpdateAdapter entityUpdateAdapter;

    public UserDao(AppDatabase database) {
        this.database = database;
        this.entityInsertAdapter = new EntityInsertAdapter2(database, 20);
        this.entityUpdateAdapter = new EntityDeleteOrUpdateAdapter(database, 11);
        this.entityDeleteAdapter = new SearchSqlStatement(database, 2);
    }

    public final Object getCurrentUser(ClientReportContinuation continuation) {
        TreeMap treeMap = RoomSqlQuery.queryPool;
        // The first acquire argument matches the SQL's count of ? placeholders: none here, one in
        // getUserById.
        RoomSqlQuery acquire = ContextUtils.acquire(0, "SELECT * FROM User WHERE is_current = 1");
        return RoomCoroutineHelper.execute(this.database, new CancellationSignal(),
                new UserQueryCallable(this, acquire, 0), continuation);
    }

    public final Object getUserById(long id, UserByIdContinuation continuation) {
        TreeMap treeMap = RoomSqlQuery.queryPool;
        RoomSqlQuery query = ContextUtils.acquire(1, "SELECT * FROM User WHERE _id = ?");
        // Binding is 1-based, so index 1 fills the single ?; e.g. id 42 selects the row where _id
        // = 42.
        query.bindLong(1, id);
        return RoomCoroutineHelper.execute(this.database, new CancellationSignal(),
                new UserQueryCallable(this, query, 1), continuation);
    }
}
