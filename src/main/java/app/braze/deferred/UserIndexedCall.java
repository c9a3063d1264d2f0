/*
 * Pairs a string with an int for one of three messages: a failed custom attribute increment, an
 * a_2 helper result, or a failed download with its HTTP code.
 */
package app.braze.deferred;

import com.braze.BrazeUser;
import com.braze.support.BrazeFileUtils;

import kotlin.jvm.functions.Function0;

public final class UserIndexedCall implements Function0 {
    public final String name;
    public final int index;
    public final int operation;

    /**
     * Fixes code 2, the download message, and takes the int before the string.
     */
    public UserIndexedCall(int index, String name) {
        this.operation = 2;
        this.index = index;
        this.name = name;
    }

    public UserIndexedCall(String name, int index, int _operation) {
        this.operation = _operation;
        this.name = name;
        this.index = index;
    }

    @Override
    public Object invoke() {
        Object result;
        switch (operation) {
            case 0 -> result = "Failed to increment custom attribute " + name + " by " + index + ".";
            case 1 -> result = com.braze.models.outgoing.event.a_2.b(name, index);
            // Example: index 404 and name "u" give "HTTP response code was 404. File with url u
            // could not be downloaded."
            default -> result = "HTTP response code was " + index + ". File with url " + name + " could not be downloaded.";
        }
        return result;
    }
}
