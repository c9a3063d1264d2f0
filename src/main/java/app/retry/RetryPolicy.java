package app.retry;

import java.util.regex.Pattern;

import app.util.CommonHelpers;

/**
 * Shared helpers of the installation token requests: the format an API key must have and the
 * clock (helpers) the request backoff reads the time from. One instance is shared, created on
 * first use.
 */
public final class RetryPolicy {
    /** An API key: "A" followed by 38 letters, digits, underscores or dashes. */
    public static final Pattern PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    public static RetryPolicy instance;
    public final CommonHelpers helpers;

    public RetryPolicy(CommonHelpers helpers) {
        this.helpers = helpers;
    }

    /** True when apiKey has the form of an API key. */
    public static boolean isValidApiKeyFormat(String apiKey) {
        return apiKey != null && PATTERN.matcher(apiKey).matches();
    }
}
