package app.login2;

import it.mivenia.android.model.entity.User;

/**
 * Gives the signed-in (or anonymous) user of the session and stores changes to users.
 */
public interface IdentityProvider {
    User getCachedUser();

    void saveUsers(User... users);
}
