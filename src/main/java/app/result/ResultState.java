/*
 * Five named ExactTextFilter constants that are built with identical numeric arguments and differ
 * only in their names. Each is a separate object, created once when the class loads.
 */
package app.result;

import search2.ExactTextFilter;

public abstract class ResultState {
    public static final ExactTextFilter STATE_REG = new ExactTextFilter("STATE_REG", 2, (byte) 0);
    public static final ExactTextFilter STATE_COMPLETED = new ExactTextFilter("STATE_COMPLETED", 2, (byte) 0);
    public static final ExactTextFilter STATE_CANCELLED = new ExactTextFilter("STATE_CANCELLED", 2, (byte) 0);
    public static final ExactTextFilter NO_RESULT = new ExactTextFilter("NO_RESULT", 2, (byte) 0);
    public static final ExactTextFilter PARAM_CLAUSE_0 = new ExactTextFilter("PARAM_CLAUSE_0", 2, (byte) 0);
}
