/*
 * Holds a fixed list of the three USER_BLOCKED thread statuses, fraud, offensive and other, in
 * that order, built once at class load.
 */
package app.messaging.status;

import it.mivenia.android.messaging.data.model.MessageThreadStatusType;

import java.util.List;

import collections.ArrayExtensions;

public abstract class BlockedStatuses {
    public static final List<MessageThreadStatusType> blockedStatuses = ArrayExtensions.toList(new MessageThreadStatusType[]{MessageThreadStatusType.USER_BLOCKED_FRAUD, MessageThreadStatusType.USER_BLOCKED_OFFENSIVE, MessageThreadStatusType.USER_BLOCKED_OTHER});
}
