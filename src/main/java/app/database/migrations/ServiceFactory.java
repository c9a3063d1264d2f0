/*
 * Supplies the DAO objects of a MiveniaDb_Impl on demand: each instance pairs the database with a
 * fixed index, and invoke builds the DAO type that index selects, bound to that database.
 */
package app.database.migrations;

import app.ad.datasource.AdDetailDao;

import app.data.AppDataDao;

import app.db.SearchDao;

import app.query.QueryOwner;

import app.collections.RenveLioCollectionDao;
import app.collections.RenveLioCollectionDao2;

import app.user.data.UserDao;
import app.user.data.UserDaoHelper;

import it.mivenia.android.database.MiveniaDb_Impl;

import kotlin.jvm.functions.Function0;

public final class ServiceFactory implements Function0<Object> {

    public final MiveniaDb_Impl database;
    /**
     * Set once in the constructor, so a given factory always yields the same DAO type.
     */
    public final int index;

    public ServiceFactory(MiveniaDb_Impl impl, int i)  {
        index = i;
        database = impl;
    }

    @Override
    public final Object invoke() {
        MiveniaDb_Impl miveniaDbImpl = this.database;
        // Index 0 gives AppDataDao, 1 SearchDao, 2 AdDetailDao, 3 UserDao, 4 UserDaoHelper, 5
        // QueryOwner and 6 RenveLioCollectionDao2.
        switch (index){
            case 0:
                int i = MiveniaDb_Impl.uriVersion;
                return new AppDataDao(miveniaDbImpl);
            case 1:
                int i2 = MiveniaDb_Impl.uriVersion;
                return new SearchDao(miveniaDbImpl);
            case 2:
                int i3 = MiveniaDb_Impl.uriVersion;
                // Index 2 constructs AdDetailDao_Impl, written with its full package name.
                return new app.ad.datasource.AdDetailDao_Impl(miveniaDbImpl);
            case 3:
                int i4 = MiveniaDb_Impl.uriVersion;
                return new UserDao(miveniaDbImpl);
            case 4:
                int i5 = MiveniaDb_Impl.uriVersion;
                return new UserDaoHelper(miveniaDbImpl);
            case 5:
                int i6 = MiveniaDb_Impl.uriVersion;
                return new QueryOwner(miveniaDbImpl);
            case 6:
                int i7 = MiveniaDb_Impl.uriVersion;
                return new RenveLioCollectionDao2(miveniaDbImpl);
            // Any other index, including a negative one or one above 7, falls through to
            // RenveLioCollectionDao.
            default:
                int i8 = MiveniaDb_Impl.uriVersion;
                return new RenveLioCollectionDao(miveniaDbImpl);
        }
    }
}
