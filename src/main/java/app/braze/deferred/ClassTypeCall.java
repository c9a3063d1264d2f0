/*
 * Builds a subscriber-related log message for a class object, chosen by operation code. Codes 0
 * and 1 concatenate here, and the rest return a d_2 helper's result.
 */
package app.braze.deferred;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class ClassTypeCall implements Function0 {
    public final Class<?> type;
    public final int operation;

    public ClassTypeCall(Class<?> type, int operation) {
        this.operation = operation;
        this.type = type;
    }

    @Override
    public Object invoke() {
        Object result;
        switch (operation) {
            // Code 0 uses getName, giving "Failed to remove java.lang.String subscriber." Code 1
            // concatenates the Class itself, which prints as "class java.lang.String".
            case 0 -> result = "Failed to remove " + type.getName() + " subscriber.";
            case 1 -> result = "Failed to add synchronous subscriber for class: " + type;
            case 2 -> result = com.braze.events.d_2.d(type);
            case 3 -> result = com.braze.events.d_2.b(type);
            default -> result = com.braze.events.d_2.c(type);
        }
        return result;
    }
}
