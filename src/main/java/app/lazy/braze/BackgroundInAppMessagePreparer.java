/*
 * Each method takes no arguments and returns the same fixed text on every call, so callers choose
 * a message by calling the matching method. The class holds no state, so the methods can be called
 * in any order and from any thread.
 */
package app.lazy.braze;

/**
 * The log messages that the Braze SDK's BackgroundInAppMessagePreparer builds in private lambdas,
 * under the short names the app's deferred value factories call them by (the SDK keeps its copies
 * private, so the app holds its own).
 */
public final class BackgroundInAppMessagePreparer {
    /**
     * The private constructor prevents instances, so the messages are reached only through the
     * static methods.
     */
    private BackgroundInAppMessagePreparer() {
    }

    public static String b() {
        return "Skipping in-app message preparation for control in-app message.";
    }

    public static String c() {
        return "Starting asynchronous in-app message preparation for message.";
    }

    public static String e() {
        return "Html in-app message zip asset download failed. Cannot display in-app message.";
    }

    public static String f() {
        return "In-app message image download failed. Cannot display in-app message.";
    }

    public static String g() {
        return "Html in-app message has no remote asset zip. Continuing with in-app message preparation.";
    }

    public static String h() {
        return "BrazeInAppMessageManager applicationContext is null. Not downloading image.";
    }

    public static String j() {
        return "Cannot prepare non IInAppMessageWithImage object with bitmap download.";
    }

    public static String k() {
        return "In-app message already contains image bitmap. Not downloading image from URL.";
    }

    /**
     * This text says a message without an image URL is only skipped, while the text at 848 says
     * the display fails.
     */
    public static String m() {
        return "In-app message has no remote image url. Not downloading image.";
    }

    public static String n() {
        return "In-app message full has no remote image url yet is required to have an image. Failing message display.";
    }

    public static String o() {
        return "HTML in-app message does not have prefetched assets. Not performing any substitutions.";
    }

    /**
     * This text and the one at 852 both say no substitutions are made, but for different missing
     * inputs.
     */
    public static String q() {
        return "HTML in-app message does not have message. Not performing any substitutions.";
    }

    /**
     * This is the general preparation failure, separate from the specific download failures at 820
     * and 824.
     */
    public static String s() {
        return "In-app message preparation failed. Not displaying the in-app message.";
    }
}
