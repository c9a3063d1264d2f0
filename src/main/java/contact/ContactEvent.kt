package contact

/**
 * An event of the contact flow (a call, a message, a link opened) that the contact screens hand to
 * their trackers.
 */
interface ContactEvent
