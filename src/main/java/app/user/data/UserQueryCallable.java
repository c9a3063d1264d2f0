/*
 * Runs a prepared User query when called and turns the first result row into a User, or returns
 * null when the result is empty. UserDao creates one per query with a kind that picks the branch:
 * 0 for the current-user query, 1 for the lookup by id, and anything else for the default branch.
 * Kinds 0 and 1 close the cursor and release the statement in a finally block. The default branch
 * closes only the cursor and leaves the statement to finalize for kind 2.
 */
package app.user.data;

import android.database.Cursor;

import it.mivenia.android.model.entity.User;

import java.util.concurrent.Callable;

import dbutil.CursorUtils;

import app.util3.AppUtils;

import persistence.RoomSqlQuery;

public final class UserQueryCallable implements Callable {
    /**
     * Set by the creator and never changed. It picks the branch in call() and decides whether
     * finalize releases the statement; UserDao passes 0 or 1.
     */
    public final int queryKind;
    /**
     * Query acquired by UserDao, and for the id lookup already bound before this callable is
     * built. call() executes it as is and never binds anything itself.
     */
    public final RoomSqlQuery statement;

    /**
     * Only stores its arguments, and no query runs until call(). The DAO is kept so that call()
     * can reach its database.
     */
    public UserQueryCallable(UserDao userDao, RoomSqlQuery roomSqlQuery, int queryKind) {
        this.queryKind = queryKind;
        this.owner = userDao;
        this.statement = roomSqlQuery;
    }

    /** The observed query (kind 2) keeps its statement until this callable is collected. */
    @Override
    public void finalize() throws Throwable {
        // Kinds 0 and 1 already release in call()'s finally block, so only kind 2 releases here.
        // Every other kind defers to Object's finalize and releases nothing.
        switch (queryKind) {
            case 2:
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    @Override
    public final Object call() {
        // All three branches read the same twenty columns the same way and build the User
        // identically. They differ only in cleanup, so any change to the mapping must be made in
        // each branch.
        switch (queryKind) {
            case 0: {
                // Executes the statement against the owner's database and returns a cursor.
                // Everything after this sits in try, so the cursor is closed even if a read
                // throws.
                Cursor cursor = AppUtils.queryCopyingWindowedCursor(this.owner.database, this.statement, false);
                try {
                    // Indexes are looked up by name once, before any row is read, so the mapping
                    // doesn't depend on the column order that SELECT * returns.
                    int idIndex = CursorUtils.getColumnIndex(cursor, "_id");
                    int nameIndex = CursorUtils.getColumnIndex(cursor, "name");
                    int surnameIndex = CursorUtils.getColumnIndex(cursor, "surname");
                    int isAnonymousIndex = CursorUtils.getColumnIndex(cursor, "is_anonymous");
                    int isCurrentIndex = CursorUtils.getColumnIndex(cursor, "is_current");
                    int passtokenIndex = CursorUtils.getColumnIndex(cursor, "passtoken");
                    int phoneIndex = CursorUtils.getColumnIndex(cursor, "phone");
                    int usernameIndex = CursorUtils.getColumnIndex(cursor, "username");
                    int currencyIndex = CursorUtils.getColumnIndex(cursor, "currency");
                    int languageIndex = CursorUtils.getColumnIndex(cursor, "language");
                    int measureIndex = CursorUtils.getColumnIndex(cursor, "measure");
                    int emailIndex = CursorUtils.getColumnIndex(cursor, "email");
                    int countryIndex = CursorUtils.getColumnIndex(cursor, "country");
                    int agentIdIndex = CursorUtils.getColumnIndex(cursor, "agentId");
                    int uuidIndex = CursorUtils.getColumnIndex(cursor, "uuid");
                    int tokenIndex = CursorUtils.getColumnIndex(cursor, "token");
                    int refreshTokenIndex = CursorUtils.getColumnIndex(cursor, "refreshToken");
                    int propertyValuationsCountIndex = CursorUtils.getColumnIndex(cursor, "propertyValuationsCount");
                    int unreadThreadsCountIndex = CursorUtils.getColumnIndex(cursor, "unreadThreadsCount");
                    int publishedAdsCountIndex = CursorUtils.getColumnIndex(cursor, "publishedAdsCount");
                    // Stays null when the query returns no rows, so a missing current user reaches
                    // the caller as null rather than as an exception.
                    User user = null;
                    // Only the first row is mapped; if several rows have is_current = 1, the
                    // others are ignored without any error.
                    if (cursor.moveToFirst()) {
                        // Each nullable column is tested with isNull before it is read, so a SQL
                        // NULL becomes a Java null instead of whatever getLong or getString would
                        // produce.
                        Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String surname = cursor.isNull(surnameIndex) ? null : cursor.getString(surnameIndex);
                        // Boolean columns are stored as integers and read in two steps. 1 gives
                        // TRUE, 0 gives FALSE, any other nonzero value such as 2 also gives TRUE,
                        // and NULL stays null.
                        Integer isAnonymousValue = cursor.isNull(isAnonymousIndex)
                                ? null
                                : Integer.valueOf(cursor.getInt(isAnonymousIndex));
                        Boolean isAnonymous = isAnonymousValue != null
                                ? Boolean.valueOf(isAnonymousValue.intValue() != 0)
                                : null;
                        Integer isCurrentValue = cursor.isNull(isCurrentIndex)
                                ? null
                                : Integer.valueOf(cursor.getInt(isCurrentIndex));
                        // is_current is converted the same way, and the WHERE is_current = 1 in
                        // this query means a matched row reads back as TRUE.
                        Boolean isCurrent = isCurrentValue != null
                                ? Boolean.valueOf(isCurrentValue.intValue() != 0)
                                : null;
                        // Text columns, including tokens and contact details, pass through
                        // unchanged, or as null when stored as NULL.
                        String passtoken = cursor.isNull(passtokenIndex) ? null : cursor.getString(passtokenIndex);
                        String phone = cursor.isNull(phoneIndex) ? null : cursor.getString(phoneIndex);
                        String username = cursor.isNull(usernameIndex) ? null : cursor.getString(usernameIndex);
                        String currency = cursor.isNull(currencyIndex) ? null : cursor.getString(currencyIndex);
                        String language = cursor.isNull(languageIndex) ? null : cursor.getString(languageIndex);
                        String measure = cursor.isNull(measureIndex) ? null : cursor.getString(measureIndex);
                        String email = cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex);
                        String country = cursor.isNull(countryIndex) ? null : cursor.getString(countryIndex);
                        // agentId is read into a nullable Long, so a NULL agentId stays null
                        // rather than becoming 0.
                        Long agentId = cursor.isNull(agentIdIndex) ? null : Long.valueOf(cursor.getLong(agentIdIndex));
                        String uuid = cursor.isNull(uuidIndex) ? null : cursor.getString(uuidIndex);
                        String token = cursor.isNull(tokenIndex) ? null : cursor.getString(tokenIndex);
                        String refreshToken =
                                cursor.isNull(refreshTokenIndex) ? null : cursor.getString(refreshTokenIndex);
                        Integer propertyValuationsCount = cursor.isNull(propertyValuationsCountIndex)
                                ? null
                                : Integer.valueOf(cursor.getInt(propertyValuationsCountIndex));
                        Integer unreadThreadsCount = cursor.isNull(unreadThreadsCountIndex)
                                ? null
                                : Integer.valueOf(cursor.getInt(unreadThreadsCountIndex));
                        // publishedAdsCount is the one column read without an isNull check. It
                        // goes straight into a primitive int, unlike the two nullable counts above
                        // it.
                        int publishedAdsCount = cursor.getInt(publishedAdsCountIndex);
                        // Arguments are positional and must follow User's constructor order.
                        // Swapping two strings, such as name and surname or token and
                        // refreshToken, would still compile but store values in the wrong fields.
                        user =
                                new User(id, name, surname, isAnonymous, isCurrent, passtoken, phone, username,
                                        currency, language, measure, email, country, agentId, uuid, token,
                                        refreshToken, propertyValuationsCount, unreadThreadsCount, publishedAdsCount);
                    }
                    // Although the return sits inside try, the finally block runs before the
                    // caller receives the User, closing the cursor and releasing the statement.
                    return user;
                } finally {
                    // Runs both on success and on any exception from the reads, so a failed
                    // mapping neither leaves the cursor open nor keeps the statement acquired.
                    cursor.close();
                    this.statement.release();
                }
            }
            // Lookup from getUserById, where the statement already carries the bound id. With id
            // 42 this returns the User for _id = 42, or null when no such row exists.
            case 1: {
                Cursor cursor = AppUtils.queryCopyingWindowedCursor(this.owner.database, this.statement, false);
                try {
                    // Same twenty-column lookup as case 0, so a column added to the table needs a
                    // new index here and in the other two branches.
                    int idIndex = CursorUtils.getColumnIndex(cursor, "_id");
                    int nameIndex = CursorUtils.getColumnIndex(cursor, "name");
                    int surnameIndex = CursorUtils.getColumnIndex(cursor, "surname");
                    int isAnonymousIndex = CursorUtils.getColumnIndex(cursor, "is_anonymous");
                    int isCurrentIndex = CursorUtils.getColumnIndex(cursor, "is_current");
                    int passtokenIndex = CursorUtils.getColumnIndex(cursor, "passtoken");
                    int phoneIndex = CursorUtils.getColumnIndex(cursor, "phone");
                    int usernameIndex = CursorUtils.getColumnIndex(cursor, "username");
                    int currencyIndex = CursorUtils.getColumnIndex(cursor, "currency");
                    int languageIndex = CursorUtils.getColumnIndex(cursor, "language");
                    int measureIndex = CursorUtils.getColumnIndex(cursor, "measure");
                    int emailIndex = CursorUtils.getColumnIndex(cursor, "email");
                    int countryIndex = CursorUtils.getColumnIndex(cursor, "country");
                    int agentIdIndex = CursorUtils.getColumnIndex(cursor, "agentId");
                    int uuidIndex = CursorUtils.getColumnIndex(cursor, "uuid");
                    int tokenIndex = CursorUtils.getColumnIndex(cursor, "token");
                    int refreshTokenIndex = CursorUtils.getColumnIndex(cursor, "refreshToken");
                    int propertyValuationsCountIndex = CursorUtils.getColumnIndex(cursor, "propertyValuationsCount");
                    int unreadThreadsCountIndex = CursorUtils.getColumnIndex(cursor, "unreadThreadsCount");
                    int publishedAdsCountIndex = CursorUtils.getColumnIndex(cursor, "publishedAdsCount");
                    User user = null;
                    // Only the first matching row is mapped, and an id with no row leaves user
                    // null.
                    if (cursor.moveToFirst()) {
                        // The id is read back from the row rather than reused from the bound
                        // parameter, so the User carries the value as stored.
                        Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String surname = cursor.isNull(surnameIndex) ? null : cursor.getString(surnameIndex);
                        Integer isAnonymousValue = cursor.isNull(isAnonymousIndex)
                                ? null
                                : Integer.valueOf(cursor.getInt(isAnonymousIndex));
                        // As in case 0, a stored 0 becomes FALSE rather than null; only a NULL
                        // column gives a null Boolean.
                        Boolean isAnonymous = isAnonymousValue != null
                                ? Boolean.valueOf(isAnonymousValue.intValue() != 0)
                                : null;
                        Integer isCurrentValue = cursor.isNull(isCurrentIndex)
                                ? null
                                : Integer.valueOf(cursor.getInt(isCurrentIndex));
                        Boolean isCurrent = isCurrentValue != null
                                ? Boolean.valueOf(isCurrentValue.intValue() != 0)
                                : null;
                        String passtoken = cursor.isNull(passtokenIndex) ? null : cursor.getString(passtokenIndex);
                        String phone = cursor.isNull(phoneIndex) ? null : cursor.getString(phoneIndex);
                        String username = cursor.isNull(usernameIndex) ? null : cursor.getString(usernameIndex);
                        String currency = cursor.isNull(currencyIndex) ? null : cursor.getString(currencyIndex);
                        String language = cursor.isNull(languageIndex) ? null : cursor.getString(languageIndex);
                        String measure = cursor.isNull(measureIndex) ? null : cursor.getString(measureIndex);
                        String email = cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex);
                        String country = cursor.isNull(countryIndex) ? null : cursor.getString(countryIndex);
                        Long agentId = cursor.isNull(agentIdIndex) ? null : Long.valueOf(cursor.getLong(agentIdIndex));
                        String uuid = cursor.isNull(uuidIndex) ? null : cursor.getString(uuidIndex);
                        String token = cursor.isNull(tokenIndex) ? null : cursor.getString(tokenIndex);
                        String refreshToken =
                                cursor.isNull(refreshTokenIndex) ? null : cursor.getString(refreshTokenIndex);
                        Integer propertyValuationsCount = cursor.isNull(propertyValuationsCountIndex)
                                ? null
                                : Integer.valueOf(cursor.getInt(propertyValuationsCountIndex));
                        Integer unreadThreadsCount = cursor.isNull(unreadThreadsCountIndex)
                                ? null
                                : Integer.valueOf(cursor.getInt(unreadThreadsCountIndex));
                        // Read without a null check into a primitive int, exactly as in case 0.
                        int publishedAdsCount = cursor.getInt(publishedAdsCountIndex);
                        // Built with the same positional argument order as case 0, so the three
                        // constructor calls must stay in step.
                        user =
                                new User(id, name, surname, isAnonymous, isCurrent, passtoken, phone, username,
                                        currency, language, measure, email, country, agentId, uuid, token,
                                        refreshToken, propertyValuationsCount, unreadThreadsCount, publishedAdsCount);
                    }
                    // The finally block below still runs before the caller sees this value.
                    return user;
                } finally {
                    cursor.close();
                    // Release follows close, as in case 0, so after one call this callable's
                    // statement is given up and not kept for reuse.
                    this.statement.release();
                }
            }
            // Kinds other than 0 and 1, such as 2, map rows exactly like case 0 but leave the
            // statement acquired after each call. Each call executes that same held statement
            // again, and finalize releases it for kind 2.
            default: {
                // Each call opens a fresh cursor over the held statement, so repeated calls read
                // the table as it is at that moment.
                Cursor cursor = AppUtils.queryCopyingWindowedCursor(this.owner.database, this.statement, false);
                try {
                    int idIndex = CursorUtils.getColumnIndex(cursor, "_id");
                    int nameIndex = CursorUtils.getColumnIndex(cursor, "name");
                    int surnameIndex = CursorUtils.getColumnIndex(cursor, "surname");
                    int isAnonymousIndex = CursorUtils.getColumnIndex(cursor, "is_anonymous");
                    int isCurrentIndex = CursorUtils.getColumnIndex(cursor, "is_current");
                    int passtokenIndex = CursorUtils.getColumnIndex(cursor, "passtoken");
                    int phoneIndex = CursorUtils.getColumnIndex(cursor, "phone");
                    int usernameIndex = CursorUtils.getColumnIndex(cursor, "username");
                    int currencyIndex = CursorUtils.getColumnIndex(cursor, "currency");
                    int languageIndex = CursorUtils.getColumnIndex(cursor, "language");
                    int measureIndex = CursorUtils.getColumnIndex(cursor, "measure");
                    int emailIndex = CursorUtils.getColumnIndex(cursor, "email");
                    int countryIndex = CursorUtils.getColumnIndex(cursor, "country");
                    int agentIdIndex = CursorUtils.getColumnIndex(cursor, "agentId");
                    int uuidIndex = CursorUtils.getColumnIndex(cursor, "uuid");
                    int tokenIndex = CursorUtils.getColumnIndex(cursor, "token");
                    int refreshTokenIndex = CursorUtils.getColumnIndex(cursor, "refreshToken");
                    int propertyValuationsCountIndex = CursorUtils.getColumnIndex(cursor, "propertyValuationsCount");
                    int unreadThreadsCountIndex = CursorUtils.getColumnIndex(cursor, "unreadThreadsCount");
                    int publishedAdsCountIndex = CursorUtils.getColumnIndex(cursor, "publishedAdsCount");
                    User user = null;
                    // An empty result again yields null rather than a default User.
                    if (cursor.moveToFirst()) {
                        Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String surname = cursor.isNull(surnameIndex) ? null : cursor.getString(surnameIndex);
                        Integer isAnonymousValue = cursor.isNull(isAnonymousIndex)
                                ? null
                                : Integer.valueOf(cursor.getInt(isAnonymousIndex));
                        Boolean isAnonymous = isAnonymousValue != null
                                ? Boolean.valueOf(isAnonymousValue.intValue() != 0)
                                : null;
                        Integer isCurrentValue = cursor.isNull(isCurrentIndex)
                                ? null
                                : Integer.valueOf(cursor.getInt(isCurrentIndex));
                        Boolean isCurrent = isCurrentValue != null
                                ? Boolean.valueOf(isCurrentValue.intValue() != 0)
                                : null;
                        String passtoken = cursor.isNull(passtokenIndex) ? null : cursor.getString(passtokenIndex);
                        String phone = cursor.isNull(phoneIndex) ? null : cursor.getString(phoneIndex);
                        String username = cursor.isNull(usernameIndex) ? null : cursor.getString(usernameIndex);
                        String currency = cursor.isNull(currencyIndex) ? null : cursor.getString(currencyIndex);
                        String language = cursor.isNull(languageIndex) ? null : cursor.getString(languageIndex);
                        String measure = cursor.isNull(measureIndex) ? null : cursor.getString(measureIndex);
                        String email = cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex);
                        String country = cursor.isNull(countryIndex) ? null : cursor.getString(countryIndex);
                        Long agentId = cursor.isNull(agentIdIndex) ? null : Long.valueOf(cursor.getLong(agentIdIndex));
                        String uuid = cursor.isNull(uuidIndex) ? null : cursor.getString(uuidIndex);
                        String token = cursor.isNull(tokenIndex) ? null : cursor.getString(tokenIndex);
                        String refreshToken =
                                cursor.isNull(refreshTokenIndex) ? null : cursor.getString(refreshTokenIndex);
                        Integer propertyValuationsCount = cursor.isNull(propertyValuationsCountIndex)
                                ? null
                                : Integer.valueOf(cursor.getInt(propertyValuationsCountIndex));
                        Integer unreadThreadsCount = cursor.isNull(unreadThreadsCountIndex)
                                ? null
                                : Integer.valueOf(cursor.getInt(unreadThreadsCountIndex));
                        // The same unchecked primitive read as in the other two branches.
                        int publishedAdsCount = cursor.getInt(publishedAdsCountIndex);
                        user =
                                new User(id, name, surname, isAnonymous, isCurrent, passtoken, phone, username,
                                        currency, language, measure, email, country, agentId, uuid, token,
                                        refreshToken, propertyValuationsCount, unreadThreadsCount, publishedAdsCount);
                    }
                    // Returned after the finally block closes the cursor; the statement is left
                    // untouched.
                    return user;
                } finally {
                    // Only the cursor is closed here. Unlike cases 0 and 1, the statement is not
                    // released, which is left to finalize for kind 2.
                    cursor.close();
                }
            }
        }
    }

    /**
     * The DAO whose database each call queries, assigned once in the constructor and never
     * replaced.
     */
    private final UserDao owner;
}
