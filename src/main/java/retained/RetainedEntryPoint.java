package retained;

/**
 * Entry point of the application component through which an activity's retained component is
 * built: the component that implements it is the parent of each retained (session) component.
 */
public interface RetainedEntryPoint {
}
