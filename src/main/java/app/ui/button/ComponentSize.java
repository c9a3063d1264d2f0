package app.ui.button;

/**
 * Base for the size variants; subclasses pass these constants as both horizontal and vertical.
 */
public abstract class ComponentSize {

    public static final float SMALL_SIZE = 32;
    public static final float DEFAULT_SIZE = 48;

    public final float horizontal;
    public final float vertical;

    public ComponentSize(float horizontal, float vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }
}
