package p5;

/**
 * The project's cursor column lookups ({@link dbutil.CursorUtils}) under the name the search
 * loader reads them by.
 */
public class CursorUtils extends dbutil.CursorUtils {

    protected CursorUtils() {
    }
}
