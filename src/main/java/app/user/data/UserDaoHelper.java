/*
 * Holds a database and a single EntityInsertAdapter2 created over that same database in the
 * constructor.
 */
package app.user.data;

import app.collections.EntityInsertAdapter2;

import persistence.AppDatabase;

public final class UserDaoHelper {
    public final AppDatabase database;
    public final EntityInsertAdapter2 userEntityAdapter;

    public UserDaoHelper(AppDatabase database) {
        this.database = database;
        this.userEntityAdapter = new EntityInsertAdapter2(database, 19);
    }
}
