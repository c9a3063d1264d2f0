package app.login2;

import it.mivenia.android.model.entity.Agent;
import it.mivenia.android.model.entity.User;

/**
 * Told when the session's user (and agent) changes and when it is cleared at logout.
 */
public interface LogoutListener {
    void onSelectionChanged(User user, Agent agent, boolean isNew, Boolean optedIn);

    void onSelectionCleared();
}
