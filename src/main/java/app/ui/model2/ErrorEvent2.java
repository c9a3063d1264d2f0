/*
 * Stateless AdInfo for a shown error. Every ErrorEvent2 equals every other one, all share a single
 * hash code, and toString prints GenericUiErrorMessage.instance as the message.
 */
package app.ui.model2;

import app.navigation.GenericUiErrorMessage;

public final class ErrorEvent2 implements AdInfo {
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ErrorEvent2) {
                GenericUiErrorMessage specific = GenericUiErrorMessage.instance;
                ((ErrorEvent2) obj).getClass();
                if (specific.equals(specific)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps hashCode consistent with equals, which treats all instances as equal.
        return 497807573;
    }

    @Override
    public final String toString() {
        return "Showing(message=" + GenericUiErrorMessage.instance + ")";
    }
}
