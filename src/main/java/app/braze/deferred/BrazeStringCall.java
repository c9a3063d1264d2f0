/*
 * Holds two strings and a Braze instance. On invoke it changes the user, logs a push story page
 * click, or stores a card built from the id and then refreshes content cards from cache. The
 * three-argument constructor fixes operation 0, so that form always changes the user.
 */
package app.braze.deferred;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class BrazeStringCall implements Function0 {
    public final Braze braze;
    public final String name;
    public final String id;
    public final int operation;

    public BrazeStringCall(String id, Braze braze, String name) {
        this.operation = 0;
        this.id = id;
        this.name = name;
        this.braze = braze;
    }

    public BrazeStringCall(String id, Braze braze, String name, int operation) {
        this.operation = operation;
        this.id = id;
        this.braze = braze;
        this.name = name;
    }

    @Override
    public Object invoke() {
        Object result;
        switch (operation) {
            // id goes first to changeUser and name second.
            case 0 -> { braze.changeUser(id, name); result = kotlin.Unit.INSTANCE; }
            case 1 -> { braze.logPushStoryPageClicked(id, name); result = kotlin.Unit.INSTANCE; }
            // The default case makes two calls in sequence, storing through the getUdm component
            // before requesting the cache refresh.
            default -> { ((com.braze.managers.j1) braze.getUdm$android_sdk_base_release()).D.a(new com.braze.models.response.c(id), name);
                braze.requestContentCardsRefreshFromCache(); result = kotlin.Unit.INSTANCE; }
        }
        return result;
    }
}
