package ads.list

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Frame layout that the ad listing views extend.
 */
open class ScrollingFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * How touches are shared with the scrolling parent: in mode 0 the listing keeps horizontal
     * swipes for its gallery and hands the others back to the parent; any other mode leaves every
     * touch to the default handling.
     */
    var scrollingMode: Int = 0
}
