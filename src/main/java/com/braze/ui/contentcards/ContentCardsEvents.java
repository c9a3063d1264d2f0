package com.braze.ui.contentcards;

import com.braze.events.ContentCardsUpdatedEvent;
import com.braze.events.SdkDataWipeEvent;

/**
 * Hands Braze's content card events to a {@link ContentCardsFragment} the way the fragment's own
 * subscribers do: an update is shown as it comes, and a wipe of the SDK's data shows the empty
 * update. It lives in the fragment's package because the fragment's handler is protected.
 */
public final class ContentCardsEvents {

    private ContentCardsEvents() {
    }

    /** Shows the cards of {@code event} in {@code fragment}. */
    public static void onContentCardsUpdated(ContentCardsFragment fragment, ContentCardsUpdatedEvent event) {
        fragment.handleContentCardsUpdatedEvent(event);
    }

    /** Empties the cards of {@code fragment} after the SDK's data was wiped. */
    public static void onSdkDataWipe(ContentCardsFragment fragment, SdkDataWipeEvent event) {
        fragment.handleContentCardsUpdatedEvent(ContentCardsUpdatedEvent.getEmptyUpdate());
    }
}
