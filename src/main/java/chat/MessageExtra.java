/*
 * Value object holding six layout flags for one chat message, with equality, hashing and a debug
 * string that each cover all six flags. Two instances are equal only when every flag matches.
 */
package chat;

import androidx.fragment.app.N0_2;

import hashing.HashUtils;

public final class MessageExtra {
    public final boolean isFirstUnreadMessage;
    public final boolean isGroupChanged;
    public final boolean isParticipantChanged;
    public final boolean showAvatar;
    public final boolean showStatus;
    public final boolean showTime;

    /**
     * The parameter order is isFirstUnreadMessage, isGroupChanged, isParticipantChanged, showTime,
     * showStatus, showAvatar. This differs from the field declaration order, so positional callers
     * must follow this list.
     */
    public MessageExtra(boolean isFirstUnreadMessage, boolean isGroupChanged, boolean isParticipantChanged, boolean showTime, boolean showStatus, boolean showAvatar) {
        this.isFirstUnreadMessage = isFirstUnreadMessage;
        this.isGroupChanged = isGroupChanged;
        this.isParticipantChanged = isParticipantChanged;
        this.showTime = showTime;
        this.showStatus = showStatus;
        this.showAvatar = showAvatar;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageExtra)) {
            return false;
        }
        MessageExtra messageExtra = (MessageExtra) obj;
        if (this.isFirstUnreadMessage != messageExtra.isFirstUnreadMessage || this.isGroupChanged != messageExtra.isGroupChanged || this.isParticipantChanged != messageExtra.isParticipantChanged || this.showTime != messageExtra.showTime || this.showStatus != messageExtra.showStatus || this.showAvatar != messageExtra.showAvatar) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The seed is isFirstUnreadMessage's hash times 31; for example, true gives 1231 * 31 =
        // 38161. Each combine then adds the next flag with 31, in constructor order, and
        // showAvatar's hash is added last without scaling. The same six flags are used as in
        // equals, so equal objects hash equally.
        return Boolean.hashCode(this.showAvatar) + HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(Boolean.hashCode(this.isFirstUnreadMessage) * 31, 31, this.isGroupChanged), 31, this.isParticipantChanged), 31, this.showTime), 31, this.showStatus);
    }

    @Override
    public final String toString() {
        // The printed class name is ExtraLayoutInfo, not MessageExtra, so logs show that name.
        StringBuilder sb = new StringBuilder("ExtraLayoutInfo(isFirstUnreadMessage=");
        sb.append(this.isFirstUnreadMessage);
        sb.append(", isGroupChanged=");
        sb.append(this.isGroupChanged);
        sb.append(", isParticipantChanged=");
        sb.append(this.isParticipantChanged);
        sb.append(", showTime=");
        sb.append(this.showTime);
        sb.append(", showStatus=");
        sb.append(this.showStatus);
        sb.append(", showAvatar=");
        return N0_2.m(sb, this.showAvatar, ")");
    }
}
