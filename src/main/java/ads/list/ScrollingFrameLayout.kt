package ads.list

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Frame layout that the ad listing views extend.
 */
open class ScrollingFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
