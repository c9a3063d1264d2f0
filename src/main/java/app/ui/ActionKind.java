package app.ui;

import dbutil.CursorUtils;

/**
 * Four distinct shared instances; code compares them by identity, so no new ones should be
 * created.
 */
public final class ActionKind extends CursorUtils {
    public static final ActionKind STATE_DONE = new ActionKind();
    public static final ActionKind STATE_ERROR = new ActionKind();
    public static final ActionKind STATE_IDLE = new ActionKind();
    public static final ActionKind STATE_LOADING = new ActionKind();
    /** The kind used when a caller has no particular state to pass. */
    public static final ActionKind DEFAULT = new ActionKind();
}
