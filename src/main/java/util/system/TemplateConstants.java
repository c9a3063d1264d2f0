/*
 * Fixes DEFAULT_MODE at 0 and compiles a ${...} placeholder pattern when the class loads.
 */
package util.system;

import java.util.regex.Pattern;

public abstract class TemplateConstants {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        Pattern.compile("\\$\\{(.*?)\\}");
    }
}
