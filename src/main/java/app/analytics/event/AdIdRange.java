package app.analytics.event;

/**
 * Base for search types. The label is set at construction and never changes.
 */
public abstract class AdIdRange extends app.main.FragmentKey {
    public final String label;

    public AdIdRange(String str) {
        super(str);
        this.label = str;
    }

    /** The label, which is the tag of the screen's fragment. */
    public String getTag() {
        return label;
    }
}
