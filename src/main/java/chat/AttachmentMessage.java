/*
 * Marker interface that extends ContentMessage without adding any members.
 */
package chat;

public interface AttachmentMessage extends ContentMessage {}
