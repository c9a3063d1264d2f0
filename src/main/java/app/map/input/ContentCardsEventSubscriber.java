/*
 * Forwards Braze SDK events to a content cards fragment, using a handler picked at construction.
 * An eventType of 0 sends the event to the content-cards-updated handler, and any other value
 * sends it to the data-wipe handler. The subscriber must be registered for the matching event
 * class, or the cast in trigger throws ClassCastException.
 */
package app.map.input;

import com.braze.events.ContentCardsUpdatedEvent;
import com.braze.events.IEventSubscriber;
import com.braze.events.SdkDataWipeEvent;
import com.braze.ui.contentcards.ContentCardsEvents;
import com.braze.ui.contentcards.ContentCardsFragment;

public final class ContentCardsEventSubscriber implements IEventSubscriber {

    public final int eventType;
    public final ContentCardsFragment fragment;

    public ContentCardsEventSubscriber(ContentCardsFragment fragment, int i) {
        this.eventType = i;
        this.fragment = fragment;
    }

    @Override
    public final void trigger(Object event) {
        switch (eventType) {
            case 0:
                ContentCardsEvents.onContentCardsUpdated(fragment, (ContentCardsUpdatedEvent) event);
                return;
            // Every non-zero eventType lands here, not just 1.
            default:
                ContentCardsEvents.onSdkDataWipe(fragment, (SdkDataWipeEvent) event);
                return;
        }
    }
}
