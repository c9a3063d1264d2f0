/*
 * Empty marker interface shared by chat list entries such as UnreadMessages.
 */
package chat;

public interface ChatItem {}
