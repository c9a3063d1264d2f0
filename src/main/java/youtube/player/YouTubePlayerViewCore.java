package youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The view the YouTube player is drawn in. With a wrap_content height it takes the 16:9 height of
 * its width, the shape of a video; any other height is measured as usual.
 */
public class YouTubePlayerViewCore extends FrameLayout {

    public YouTubePlayerViewCore(Context context) {
        this(context, null, 0);
    }

    public YouTubePlayerViewCore(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YouTubePlayerViewCore(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null && params.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = width * 9 / 16;
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
