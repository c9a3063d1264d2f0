package com.braze.support;

import com.braze.models.cards.Card;
import com.braze.ui.contentcards.adapters.ContentCardAdapter;

/**
 * Stand-in for private lambdas of the Braze SDK (41.1.1): the log lines that its content card,
 * card view, image, validation, permission, push and in-app message classes build lazily for
 * their brazelog calls. The SDK keeps them private; each method here gives the same text from the
 * same values, read through the public API.
 */
public final class BrazeLambdaMessages {
    private BrazeLambdaMessages() {
    }

    // ContentCardAdapter

    /** The adapter could not dismiss the card at [index]. */
    public static String cannotDismissCard(int index, ContentCardAdapter adapter) {
        return "Cannot dismiss card at index: " + index + " in cards list of size: " + adapter.getItemCount();
    }

    /** The adapter has no card at [index]. */
    public static String cannotReturnCard(int index, ContentCardAdapter adapter) {
        return "Cannot return card at index: " + index + " in cards list of size: " + adapter.getItemCount();
    }

    /** A card attached to the window is not on screen, so no impression is logged. */
    public static String cardNotOnScreenForImpression(int position) {
        return "The card at position " + position + " isn't on screen or does not have a valid adapter position. Not logging impression.";
    }

    /** A card detached from the window is not on screen, so it is not marked as read. */
    public static String cardNotOnScreenForRead(int position) {
        return "The card at position " + position + " isn't on screen or does not have a valid adapter position. Not marking as read.";
    }

    /** The visible range of the card list has a negative end, so nothing is marked as read. */
    public static String invalidVisibleRange(int firstVisible, int lastVisible) {
        return "Not marking all on-screen cards as read. Either the first or last index is negative. First visible: " + firstVisible + " . Last visible: " + lastVisible;
    }

    /** The adapter logged an impression for [card]. */
    public static String loggedCardImpression(Card card) {
        return "Logged impression for card " + card.getId();
    }

    /** The adapter had already counted an impression for [card]. */
    public static String cardImpressionAlreadyCounted(Card card) {
        return "Already counted impression for card " + card.getId();
    }

    // Card

    public static String loggingCardImpression(Card card) {
        return "Logging impression event for card with id: " + card.getId();
    }

    public static String loggingControlCardImpression(Card card) {
        return "Logging control impression event for card with id: " + card.getId();
    }

    public static String failedToLogCardImpression(Card card) {
        return "Failed to log card impression for card id: " + card.getId();
    }

    public static String loggedCardClick(Card card) {
        return "Logged click for card with id: " + card.getId();
    }

    public static String failedToLogCardClicked(Card card) {
        return "Failed to log card clicked for id: " + card.getId();
    }

    public static String failedToLogCardAsClicked(Card card) {
        return "Failed to log card as clicked for id: " + card.getId();
    }

    // BaseCardView

    public static String handlingCardClick(Card card) {
        return "Handling card click for card: " + card;
    }

    public static String cardActionNonNull(Card card) {
        return "Card action is non-null. Attempting to perform action on card: " + card.getId();
    }

    public static String executingNonUriCardAction(Card card) {
        return "Executing non uri action for click on card: " + card.getId();
    }

    public static String cardActionNull(Card card) {
        return "Card action is null. Not performing any click action on card: " + card.getId();
    }

    public static String cardClickHandledByListener(Card card) {
        return "Card click was handled by custom listener on card: " + card.getId();
    }

    // BrazeImageUtils

    public static String samplingLocalBitmap(int width, int height) {
        return "Sampling bitmap with destination image bounds: (width " + width + " height " + height + ")";
    }

    public static String samplingRemoteBitmap(int height, int width) {
        return "Sampling bitmap with destination image bounds: (height " + height + " width " + width + ")";
    }

    public static String displaySize(int width, int height) {
        return "Display width: " + width + " and height " + height;
    }

    // ValidationUtils

    public static String purchaseQuantityBelowOne(int quantity) {
        return "The requested purchase quantity of " + quantity + " is less than one. Invalid purchase";
    }

    public static String purchaseQuantityAboveMaximum(int quantity) {
        return "The requested purchase quantity of " + quantity + " is greater than the maximum of 100";
    }

    // PermissionUtils

    public static String deviceApiTooLowForPushPrompt(int sdkInt) {
        return "Device API version of " + sdkInt + " is too low to display push permission prompt.";
    }

    public static String targetApiTooLowForPushPrompt(int targetSdk) {
        return "App Target API version of " + targetSdk + " is too low to display push permission prompt.";
    }

    public static String pushPermissionRequestCount(int count) {
        return "Notification permission request count is " + count + ". Returning value of 'shouldShowRequestPermissionRationale(NOTIFICATION_PERMISSION)'";
    }

    // BrazeLogger

    public static String logLevelAlreadySet(int level) {
        return "Log level already set via system property. BrazeLogger.setLogLevel() ignored for level: " + level;
    }

    // BrazePushReceiver

    public static String firebaseTotalDeleted(int count) {
        return "Firebase messaging 'total_deleted' reports " + count + " messages.";
    }

    // BrazeNotificationUtils

    public static String settingNotificationDurationAlarm(int durationMillis) {
        return "Setting Notification duration alarm for " + durationMillis + " ms";
    }

    public static String notificationIdFromMessageHash(int hash) {
        return "Message without notification id provided in the extras bundle received. Using a hash of the message: " + hash;
    }

    public static String cancellingNotificationAction(int notificationId) {
        return "Cancelling notification action with id: " + notificationId;
    }

    // InAppMessageBase

    public static String inAppMessageDurationTooLow(int durationMillis) {
        return "Requested in-app message duration " + durationMillis + " is lower than the minimum of 999. Defaulting to 5000 milliseconds.";
    }

    public static String inAppMessageDurationSet(int durationMillis) {
        return "Set in-app message duration to " + durationMillis + " milliseconds.";
    }

    // Month

    public static String noMonthWithValue(int value) {
        return "No month with value " + value + ", value must be in (0,11)";
    }

    // In-app message views

    public static String unsupportedButtonCount(int count) {
        return "Cannot setup directional navigation. Got unsupported number of buttons: " + count;
    }

    public static String webViewNotFound(int viewId) {
        return "findViewById for " + viewId + " returned null. Returning null for WebView.";
    }

    public static String rootViewHeight(int height) {
        return "Detected root view height of " + height;
    }

    public static String statusBarPadding(int height) {
        return "Adding status bar height of " + height + " padding to in-app message view.";
    }

    public static String layoutHeight(int bottom, int top) {
        return "Detected (bottom - top) of " + (bottom - top) + " in OnLayoutChangeListener";
    }
}
