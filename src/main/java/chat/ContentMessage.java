package chat;

import app.ads.model.Direction;

import it.mivenia.android.messaging.data.model.MessageStatus;

import java.util.Date;

/**
 * A chat entry with an id, timestamp, layout flags and content accessors.
 * The values themselves are declared by {@link ChatEntry}; these are the same values under the
 * names some readers use. The direction of the message is {@link ChatEntry#getDirection()}.
 */
public interface ContentMessage extends ChatEntry {
    default MessageStatus getAuthor() {
        return getStatus();
    }

    default MessageOwner getContent() {
        return getOwner();
    }

    default MessageExtra getLayoutInfo() {
        return getExtra();
    }

    default Date getTimestamp() {
        return getCreatedAt();
    }
}
