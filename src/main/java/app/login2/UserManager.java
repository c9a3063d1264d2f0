package app.login2;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.UUID;

import it.mivenia.android.database.ImmoContentProvider;
import it.mivenia.android.model.entity.User;
import session.SessionStore;

/**
 * Keeps the users in the User table (through the content provider) and the session's current
 * user. Exactly one user is current; it is anonymous until someone signs in.
 */
public class UserManager implements IdentityProvider {
    public final ContentResolver resolver;
    /** The app's image loader (Coil's, shared by the app), read when a user's cached avatar is dropped. */
    public final javax.inject.Provider<coil.ImageLoader> imageLoaderProvider;
    /** The app database holding the User table; the content provider answers no user query. */
    private final javax.inject.Provider<androidx.sqlite.db.SupportSQLiteDatabase> database;
    /** The same database as Room keeps it, whose observers are told of the writes to the User table. */
    private final javax.inject.Provider<androidx.room.RoomDatabase> roomDatabase;

    public UserManager(Context context) {
        this.resolver = context.getContentResolver();
        this.database = () -> app.di.DatabaseAccessKt.getInstance(it.mivenia.android.database.MiveniaDb.Companion, context).getOpenHelper().getWritableDatabase();
        this.roomDatabase = () -> app.di.DatabaseAccessKt.getInstance(it.mivenia.android.database.MiveniaDb.Companion, context);
        this.imageLoaderProvider = () -> coil.Coil.imageLoader(context);
    }

    public UserManager(Context application, Object clientReport, Object adDetailDao, Object searchDao,
                       Object userDao, ContentResolver resolver, Object imageLoaderHolder) {
        this.resolver = resolver;
        this.imageLoaderProvider = () -> coil.Coil.imageLoader(application);
        this.database = () -> app.di.DatabaseAccessKt.getInstance(it.mivenia.android.database.MiveniaDb.Companion, application).getOpenHelper().getWritableDatabase();
        this.roomDatabase = () -> app.di.DatabaseAccessKt.getInstance(it.mivenia.android.database.MiveniaDb.Companion, application);
    }

    // region reading

    /** The session user, loaded from the table on first use. */
    @Override
    public User getCachedUser() {
        User user = SessionStore.getCurrentUser();
        if (user == null) {
            user = loadCurrentUser();
            SessionStore.setCurrentUser(user);
        }
        return user;
    }

    public User getUser() {
        return getCachedUser();
    }

    public User getCachedUserProfile() {
        return getCachedUser();
    }

    /** The user marked current in the table, or null. */
    public User loadCurrentUser() {
        return queryUser("is_current = 1", null);
    }

    public User currentUser() {
        return loadCurrentUser();
    }

    public User getCurrentUser() {
        return loadCurrentUser();
    }

    /** The session user, as the messaging screens read it with the messaging id it was given. */
    public User findCurrentUser() {
        return getCachedUser();
    }

    /**
     * The anonymous user row; when the table has none, a new unsaved one like the row seeded at
     * database creation.
     */
    public User anonymousUser() {
        User stored = queryUser("is_anonymous = 1", null);
        if (stored != null) {
            return stored;
        }
        return new User(null, null, null, true, false, null, null, "Anonymous", null, null, null,
                "anonymous@anonymous.com", "", null, UUID.randomUUID().toString(), null, null, null, null, 0);
    }

    public User getAnonymousUser() {
        return anonymousUser();
    }

    /** The current user when someone is signed in; null for the anonymous user. */
    public User getLoggedUser() {
        User user = getCurrentUser();
        return user != null && user.isLoggedIn() ? user : null;
    }

    /**
     * The agent profile of the current user, or null when the user is not an agent or no profile
     * was loaded for it in this session.
     */
    public it.mivenia.android.model.entity.Agent currentAgent() {
        User user = getCachedUser();
        it.mivenia.android.model.entity.Agent agent = SessionStore.getCurrentAgent();
        if (user == null || user.getAgentId() == null || agent == null || agent.getId() != user.getAgentId()) {
            return null;
        }
        return agent;
    }

    // endregion

    // region state

    /**
     * Whether the session user has an account (is not the anonymous user), as the callers read it:
     * the feedback form sends it as "logged" and prefills such a user's e-mail, the ad report asks a
     * user without one for consent, and a failed token refresh logs out only such a user.
     */
    public boolean isAnonymous() {
        User user = getCachedUser();
        return user != null && Boolean.FALSE.equals(user.is_anonymous);
    }

    public boolean isLoggedIn() {
        User user = getCachedUser();
        return user != null && user.isLoggedIn();
    }

    public boolean isUserLogged() {
        return isLoggedIn();
    }

    /**
     * Whether the current user acts for an agency (has an agent): such a user is sent to the pro
     * screens at start, gets no background sync and has the site's links closed.
     */
    public boolean hasLoggedInUser() {
        User user = getCachedUser();
        return user != null && user.hasAgent();
    }

    public boolean isLogged() {
        return isLoggedIn();
    }

    // endregion

    // region writing

    /**
     * Inserts new users and updates stored ones. A user saved as current takes the mark from the
     * others and becomes the session user.
     */
    @Override
    public void saveUsers(User... users) {
        // In one transaction: a reader of the table (a screen's current user) never finds it between
        // the mark taken from the others and the mark given, with no user current.
        database.get().beginTransaction();
        try {
            storeUsers(users);
            database.get().setTransactionSuccessful();
        } finally {
            database.get().endTransaction();
        }
        // The table is written outside Room's transactions, whose end tells Room's observers (the
        // screens' current user, as the bottom bar's unread mark) of the change.
        roomDatabase.get().getInvalidationTracker().refreshVersionsAsync();
    }

    private void storeUsers(User... users) {
        for (User user : users) {
            if (Boolean.TRUE.equals(user.is_current)) {
                ContentValues notCurrent = new ContentValues();
                notCurrent.put("is_current", false);
                database.get().update("User", 0, notCurrent, "is_current = 1", null);
            }
            ContentValues values = toValues(user);
            Long id = user.get_id();
            if (id == null) {
                long inserted = database.get().insert("User", 0, values);
                if (inserted != -1) {
                    user.set_id(inserted);
                }
            } else {
                database.get().update("User", 0, values, "_id = ?", new String[]{String.valueOf(id)});
            }
            if (Boolean.TRUE.equals(user.is_current)) {
                SessionStore.setCurrentUser(user);
            }
        }
    }

    public void saveUser(User user) {
        saveUsers(user);
    }

    /**
     * Makes {@code to} the current user in place of {@code from} (at logout, the anonymous user in
     * place of the signed-in one) and stores both.
     */
    public void swapUsers(User from, User to) {
        from.is_current = false;
        to.is_current = true;
        saveUsers(from, to);
    }

    /** Tells observers of the user table that the users changed. */
    public void notifyUserChanged() {
        resolver.notifyChange(ImmoContentProvider.userUri, null);
    }

    /** Stores the language the current user chose. */
    public void updateLanguage(String language) {
        User user = getCachedUser();
        if (user != null) {
            user.setLanguage(language);
            saveUsers(user);
        }
    }

    public void setLanguage(String language) {
        updateLanguage(language);
    }

    /** Stores the currency the current user chose. */
    public void setCurrency(String code) {
        User user = getCachedUser();
        if (user != null) {
            user.setCurrency(code);
            saveUsers(user);
        }
    }

    // endregion

    private User queryUser(String selection, String[] selectionArgs) {
        try (Cursor cursor = database.get().query(androidx.sqlite.db.SupportSQLiteQueryBuilder.builder("User").selection(selection, selectionArgs).create())) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            return fromCursor(cursor);
        }
    }

    private static ContentValues toValues(User user) {
        ContentValues values = new ContentValues();
        values.put("_id", user.get_id());
        values.put("name", user.getName());
        values.put("surname", user.getSurname());
        values.put("is_anonymous", user.is_anonymous);
        values.put("is_current", user.is_current);
        values.put("passtoken", user.getPasstoken());
        values.put("phone", user.getPhone());
        values.put("username", user.username);
        values.put("currency", user.getCurrency());
        values.put("language", user.getLanguage());
        values.put("measure", user.getMeasure());
        values.put("email", user.getEmail());
        values.put("country", user.getCountry());
        values.put("agentId", user.getAgentId());
        values.put("uuid", user.getUuid());
        values.put("token", user.getToken());
        values.put("refreshToken", user.getRefreshToken());
        values.put("propertyValuationsCount", user.getPropertyValuationsCount());
        values.put("unreadThreadsCount", user.getUnreadThreadsCount());
        values.put("publishedAdsCount", user.getPublishedAdsCount());
        return values;
    }

    private static User fromCursor(Cursor cursor) {
        return new User(
                longOrNull(cursor, "_id"),
                stringOrNull(cursor, "name"),
                stringOrNull(cursor, "surname"),
                booleanOrNull(cursor, "is_anonymous"),
                booleanOrNull(cursor, "is_current"),
                stringOrNull(cursor, "passtoken"),
                stringOrNull(cursor, "phone"),
                stringOrNull(cursor, "username"),
                stringOrNull(cursor, "currency"),
                stringOrNull(cursor, "language"),
                stringOrNull(cursor, "measure"),
                stringOrNull(cursor, "email"),
                stringOrNull(cursor, "country"),
                longOrNull(cursor, "agentId"),
                stringOrNull(cursor, "uuid"),
                stringOrNull(cursor, "token"),
                stringOrNull(cursor, "refreshToken"),
                intOrNull(cursor, "propertyValuationsCount"),
                intOrNull(cursor, "unreadThreadsCount"),
                cursor.getInt(cursor.getColumnIndexOrThrow("publishedAdsCount")));
    }

    private static String stringOrNull(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    private static Long longOrNull(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }

    private static Integer intOrNull(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getInt(index);
    }

    private static Boolean booleanOrNull(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getInt(index) != 0;
    }
}
