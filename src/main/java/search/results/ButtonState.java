package search.results;

/**
 * Base for button states: fixed label and icon resource IDs, with visibility set per subclass.
 */
public abstract class ButtonState {

    public final int labelRes;
    public final int iconRes;

    public ButtonState(int labelRes, int iconRes) {
        this.labelRes = labelRes;
        this.iconRes = iconRes;
    }

    public abstract boolean isVisible();
}
