package animation.modes;

/**
 * How a layer's matte shape combines with the layer beneath it; NONE draws the layer as it is and
 * UNKNOWN stands for a mode the animation file names but the player does not know.
 */
public enum ShapeMode {
    NONE,
    ADD,
    INVERT,
    LUMA,
    LUMA_INVERTED,
    UNKNOWN
}
