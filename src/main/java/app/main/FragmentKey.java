/*
 * Base for fragment keys that carry the fragment class name.
 */
package app.main;

public abstract class FragmentKey {
    public final String name;

    public FragmentKey(String fragmentClassName) {
        this.name = fragmentClassName;
    }
}
