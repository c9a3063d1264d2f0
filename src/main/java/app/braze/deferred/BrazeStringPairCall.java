/*
 * Formats a log message from two strings chosen by operation code, deferring the text until
 * invoke. Codes with literal text concatenate both strings in place. The others delegate to static
 * helpers that take the same pair and return their result unchanged. Codes 0 to 28 each have a
 * case, and 29 or any other value goes to the default helper. In the literal cases a null string
 * prints as "null".
 */
package app.braze.deferred;

import com.braze.Braze;
import com.braze.models.inappmessage.InAppMessageHtmlBase;
import com.braze.push.BrazeFirebaseMessagingService;
import com.braze.push.BrazeNotificationUtils;
import com.braze.push.BrazePushReceiver;
import com.braze.support.StringUtils;
import com.braze.support.WebContentUtils;

import kotlin.jvm.functions.Function0;

public final class BrazeStringPairCall implements Function0 {
    /**
     * What first and second hold depends on the code: user id and JSON in code 0, page id and
     * campaign id in code 1, and old and new user in code 2.
     */
    public final String first;
    public final String second;
    public final int operation;

    public BrazeStringPairCall(String first, String second, int operation) {
        this.operation = operation;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        Object result;
        switch (operation) {
            // Example: first "u1" and second "{}" give "Cannot add null or blank card json to
            // storage. Returning. User id: u1 Serialized json: {}".
            case 0 -> result = "Cannot add null or blank card json to storage. Returning. User id: " + first + " Serialized json: " + second;
            case 1 -> result = "Failed to log push story page clicked for pageId: " + first + " campaignId: " + second;
            // Example: first "a" and second "b" give "Changing current user 'a' to new user 'b.'".
            case 2 -> result = "Changing current user '" + first + "' to new user '" + second + ".'";
            case 3 -> result = "Failed to update ContentCard storage provider with single card update. User id: " + first + " Serialized json: " + second;
            // Codes 4 to 9, 11 to 18, 22, 23 and 28 return whatever the named helper returns for
            // the pair; no text is built here.
            case 4 -> result = com.braze.communication.dust.i.a(first, second);
            case 5 -> result = com.braze.communication.dust.i.b(first, second);
            case 6 -> result = com.braze.images.a.a(first, second);
            case 7 -> result = com.braze.images.a.d(first, second);
            case 8 -> result = com.braze.images.a.b(first, second);
            case 9 -> result = com.braze.images.a.c(first, second);
            // Example: button id "b1" and trigger id "t1" give "Logged button click for button id:
            // b1 and trigger id: t1".
            case 10 -> result = "Logged button click for button id: " + first
                    + " and trigger id: " + second;
            case 11 -> result = com.braze.models.outgoing.event.a_2.t(first, second);
            case 12 -> result = com.braze.models.outgoing.event.a_2.f(first, second);
            case 13 -> result = com.braze.models.outgoing.event.a_2.n(first, second);
            case 14 -> result = com.braze.models.outgoing.event.a_2.j(first, second);
            case 15 -> result = com.braze.models.outgoing.event.a_2.l(first, second);
            case 16 -> result = com.braze.models.outgoing.event.a_2.b(first, second);
            case 17 -> result = com.braze.models.outgoing.event.a_2.r(first, second);
            case 18 -> result = com.braze.models.outgoing.event.a_2.p(first, second);
            case 19 -> result = "Adding bundle item from FCM remote data with key: " + first
                    + " and value: " + second;
            case 20 -> result = "Push contains associated Content Cards card. User id: " + first + " Card data: " + second;
            case 21 -> result = "Error during ADM registration: " + first + " description: " + second;
            case 22 -> result = com.braze.storage.p.a(first, second);
            case 23 -> result = com.braze.storage.j.a(first, second);
            case 24 -> result = "Generating MD5 for user id: " + first + " apiKey: " + second;
            case 25 -> result = "Replacing remote url \"" + first + "\" with local uri \"" + second + "\"";
            case 26 -> result = "Html content zip downloaded. " + first + " to " + second;
            case 27 -> result = "Starting download of url: " + first + " to " + second;
            case 28 -> result = com.braze.triggers.managers.b.c(first, second);
            // Handles code 29 and any code without its own case.
            default -> result = com.braze.triggers.managers.a.a(first, second);
        }
        return result;
    }
}
