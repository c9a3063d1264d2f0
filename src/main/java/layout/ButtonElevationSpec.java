package layout;

/**
 * How the lines of a flow layout are placed along its height, as the token field page names it.
 */
public interface ButtonElevationSpec extends androidx.compose.foundation.layout.Arrangement.Vertical {
}
