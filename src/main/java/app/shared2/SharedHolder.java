/*
 * Stateless class whose shared instance is created at class initialization.
 */
package app.shared2;

public final class SharedHolder {

    public static final SharedHolder INSTANCE = new SharedHolder();
}
