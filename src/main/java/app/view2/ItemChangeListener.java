/*
 * Callback interface for changes to an item tied to a YouTubePlayer, where each call carries the
 * player it concerns. It covers layout values, appearance values, text, style state and selection.
 * The two default methods forward to onTextChanged and onStyleChanged, so an implementer only
 * needs the ten abstract methods.
 */
package app.view2;

import player.PlayerState;
import player.YouTubePlayer;

public interface ItemChangeListener {

    void onSizeChanged(YouTubePlayer player, int size);

    void onPositionChanged(YouTubePlayer player, int position);

    void onStyleChanged(YouTubePlayer player, PlayerState state);

    void onTextChanged(YouTubePlayer player, String text);

    void onScaleChanged(YouTubePlayer player, float scale);

    void onRotationChanged(YouTubePlayer player, float degrees);

    void onOpacityChanged(YouTubePlayer player, float opacity);

    void onSelected(YouTubePlayer player);

    void onColorChanged(YouTubePlayer player, int color);

    void onDeselected(YouTubePlayer player);

    /** A text value the player page reported; same as {@link #onTextChanged}. */
    default void onValue(YouTubePlayer player, String value) {
        // Overriding onTextChanged therefore also changes what onValue does, unless onValue is
        // overridden as well.
        onTextChanged(player, value);
    }

    /** The player's new state; same as {@link #onStyleChanged}. */
    default void onStateChange(YouTubePlayer player, PlayerState state) {
        onStyleChanged(player, state);
    }
}
