package chat;

import app.ads.model.Direction;

import it.mivenia.android.messaging.data.model.MessageStatus;

import java.util.Date;

/**
 * A chat entry with an id, timestamp, layout flags and content accessors.
 */
public interface ContentMessage extends ChatEntry {
    MessageStatus getAuthor();

    MessageOwner getContent();

    String getId();

    MessageExtra getLayoutInfo();

    Direction getStatus();

    Date getTimestamp();
}
