/*
 * Builds three lookup tables, one per messaging enum, that turn a constant's ordinal into a
 * 1-based case number. Any constant not listed keeps 0. Each table is sized by its enum's
 * values().length, so every ordinal is a valid index. The static initializer fills all three once,
 * each before its public field is assigned.
 */
package it.mivenia.android.messaging.data.model;

public abstract class MessageSwitchMaps {
    public static final int[] $SwitchMap$it$mivenia$android$messaging$data$model$MessageStatus;
    public static final int[] $SwitchMap$it$mivenia$android$messaging$data$model$ParticipantType;
    public static final int[] $SwitchMap$it$mivenia$android$messaging$data$model$MessageThreadStatusType;

    static {
        int[] messageStatusMap = new int[MessageStatus.values().length];
        // Each assignment has its own try, so a constant that can't be resolved at class
        // initialization leaves its slot at 0 instead of stopping the remaining entries.
        try {
            messageStatusMap[MessageStatus.READ.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            messageStatusMap[MessageStatus.UNREAD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$it$mivenia$android$messaging$data$model$MessageStatus = messageStatusMap;
        // There are three participant kinds, numbered in the order written: PRIVATE 1, AGENT 2,
        // AGENCY 3.
        int[] participantTypeMap = new int[ParticipantType.values().length];
        try {
            participantTypeMap[ParticipantType.PRIVATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            participantTypeMap[ParticipantType.AGENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            participantTypeMap[ParticipantType.AGENCY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$it$mivenia$android$messaging$data$model$ParticipantType = participantTypeMap;
        // Six thread statuses are listed. Their numbers come from the order written, not from the
        // ordinals, so ACTIVE gets 6 whatever its ordinal is.
        int[] threadStatusMap = new int[MessageThreadStatusType.values().length];
        try {
            threadStatusMap[MessageThreadStatusType.USER_BLOCKED_FRAUD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            threadStatusMap[MessageThreadStatusType.USER_BLOCKED_OFFENSIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            threadStatusMap[MessageThreadStatusType.USER_BLOCKED_OTHER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            threadStatusMap[MessageThreadStatusType.BLOCKED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            threadStatusMap[MessageThreadStatusType.PHONE_ONLY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            threadStatusMap[MessageThreadStatusType.ACTIVE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$it$mivenia$android$messaging$data$model$MessageThreadStatusType = threadStatusMap;
    }
}
