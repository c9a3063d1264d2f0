package operators;

import actions.Action;

/**
 * An action that a worker runs after a delay.
 */
public interface DelayedAction extends Action {
}
