package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the custom controls of the video player: full screen bar, settings, seek bar with times, and the placeholder shown until the player is ready.
 */
public final class VideoControlsBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final RelativeLayout fullScreenLayout;

    public final ImageView muteButton;

    public final ImageView leftArrow;

    public final ImageView settingsBack;

    public final TextPairBinding textPair;

    public final ImageView rightArrow;

    public final View indent;

    public final ImageView settings;

    public final ProgressBar placeholder;

    public final SeekBar seekBar;

    public final TextView startTime;

    public final TextView endTime;

    public final ImageView back;

    public VideoControlsBinding(FrameLayout rootView, RelativeLayout fullScreenLayout, ImageView muteButton,
            ImageView leftArrow, ImageView settingsBack, TextPairBinding textPair, ImageView rightArrow,
            View indent, ImageView settings, ProgressBar placeholder, SeekBar seekBar, TextView startTime,
            TextView endTime, ImageView back) {
        this.rootView = rootView;
        this.fullScreenLayout = fullScreenLayout;
        this.muteButton = muteButton;
        this.leftArrow = leftArrow;
        this.settingsBack = settingsBack;
        this.textPair = textPair;
        this.rightArrow = rightArrow;
        this.indent = indent;
        this.settings = settings;
        this.placeholder = placeholder;
        this.seekBar = seekBar;
        this.startTime = startTime;
        this.endTime = endTime;
        this.back = back;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The layout holding all the controls, the root of this binding; it is faded in and out as
     * one.
     */
    public FrameLayout getControlsRoot() {
        return rootView;
    }

}
