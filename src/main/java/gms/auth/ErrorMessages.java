package gms.auth;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Texts shown when Google Play services is not usable on the device: a message naming the app for
 * a status code of the availability check, and the label of the button that resolves it.
 */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    /** The message for the given Play services status code; null when the status needs none. */
    public static String getErrorMessage(Context context, int statusCode) {
        String appName = getAppName(context);
        switch (statusCode) {
            case 1:
                return appName + " won't run without Google Play services, which are missing from your device.";
            case 2:
                return appName + " won't run unless you update Google Play services.";
            case 3:
                return appName + " won't work unless you enable Google Play services.";
            case 5:
                return "There is a problem with the account set up for Google Play services.";
            case 7:
                return "A network error occurred while connecting to Google Play services.";
            case 9:
                return appName + " won't run without Google Play services, which are not supported by your device.";
            case 16:
                return appName + " can't use Google Play services on this device.";
            case 17:
                return "The account could not be signed in to Google Play services.";
            case 18:
                return appName + " won't run until Google Play services finishes updating.";
            case 20:
                return "This account can't use " + appName + " with Google Play services.";
            default:
                return appName + " is having trouble with Google Play services. Please try again.";
        }
    }

    /** The label of the button that resolves the given status: install, update or enable. */
    public static String getButtonText(Context context, int statusCode) {
        switch (statusCode) {
            case 1:
                return "Install";
            case 2:
                return "Update";
            case 3:
                return "Enable";
            default:
                return context.getString(android.R.string.ok);
        }
    }

    private static String getAppName(Context context) {
        String packageName = context.getPackageName();
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            CharSequence label = packageManager.getApplicationLabel(applicationInfo);
            if (label != null) {
                return label.toString();
            }
        } catch (PackageManager.NameNotFoundException | NullPointerException ignored) {
            // Falls back to the package name below.
        }
        return packageName;
    }
}
