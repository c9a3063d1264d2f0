package actions;

/**
 * A piece of work with no argument and no result, run by a scheduler worker.
 */
public interface Action {
    void call();
}
