/*
 * Throttles outgoing requests after failures: onResponseCode counts consecutive failures and sets
 * the earliest time of the next attempt, and canSendRequest compares the clock against that time.
 * Both methods are synchronized on the instance.
 */
package auth2;

import app.retry.RetryPolicy;

import app.util.CommonHelpers;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class RequestBackoff {
    public static final long ONE_DAY_MILLIS = TimeUnit.HOURS.toMillis(24);
    public static final long THIRTY_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(30);
    public final RetryPolicy retryPolicy;
    public int failureCount;
    public long nextAllowedTimeMillis;

    public RequestBackoff() {
        // Lazily create the shared helpers and retry policy singletons
        if (CommonHelpers.instance == null) {
            Pattern pattern = RetryPolicy.PATTERN;
            CommonHelpers.instance = new CommonHelpers(12);
        }
        CommonHelpers helpers = CommonHelpers.instance;
        if (RetryPolicy.instance == null) {
            RetryPolicy.instance = new RetryPolicy(helpers);
        }
        this.retryPolicy = RetryPolicy.instance;
    }

    public final synchronized boolean canSendRequest() {
        // With no recorded failures the stored time is ignored, so requests are allowed at once.
        if (this.failureCount != 0) {
            this.retryPolicy.helpers.getClass();
            if (System.currentTimeMillis() <= this.nextAllowedTimeMillis) {
                return false;
            }
        }
        return true;
    }

    public final synchronized void onResponseCode(int i) {
        long j;
        // Success codes, 401 and 404 clear the count and leave nextAllowedTimeMillis as it was.
        if ((i >= 200 && i < 300) || i == 401 || i == 404) {
            synchronized (this) {
                this.failureCount = 0;
            }
            return;
        }
        this.failureCount++;
        synchronized (this) {
            if (i != 429 && (i < 500 || i >= 600)) {
                // Any other failure, such as 400, blocks requests for 24 hours.
                j = ONE_DAY_MILLIS;
            } else {
                // For 429 and 5xx the wait is 2^failureCount ms plus 0 to 999 ms, capped at 30
                // minutes; e.g. the third failure waits 8 to 1007 ms, and from the 21st the cap
                // applies.
                j = (long) Math.min(Math.pow(2.0d, this.failureCount) + ((long) (Math.random() * 1000.0d)), THIRTY_MINUTES_MILLIS);
            }
        }
        this.retryPolicy.helpers.getClass();
        this.nextAllowedTimeMillis = System.currentTimeMillis() + j;
    }
}
