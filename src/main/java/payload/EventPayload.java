package payload;

/**
 * Payload handed to a flag store when a flag listener is set; the stores take it as the event
 * the listener belongs to and read no members from it.
 */
public interface EventPayload {
}
