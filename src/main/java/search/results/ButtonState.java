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

    /** The button's label resource; same as {@link #labelRes}. */
    public final int getText() {
        return labelRes;
    }

    /** The button's icon resource; same as {@link #iconRes}. */
    public final int getIcon() {
        return iconRes;
    }

    /** Whether the button shows its label beside the icon: while it is offered (visible). */
    public boolean isExtended() {
        return isVisible();
    }
}
